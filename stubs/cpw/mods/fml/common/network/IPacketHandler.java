// Stand-in for Forge Mod Loader's IPacketHandler, which Minecraft Forge supplies at run time: only what the library calls.
package cpw.mods.fml.common.network;

import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;

/**
 * Receives the payloads of the channels it is registered for.
 */
public interface IPacketHandler
{
    /**
     * Called for each payload received.
     * @param manager the connection it came over.
     * @param packet the payload.
     * @param player the sender.
     */
    public void onPacketData(INetworkManager manager, Packet250CustomPayload packet, Player player);
}
