// Stand-in for Forge Mod Loader's PacketDispatcher, which Minecraft Forge supplies at run time: only what the library calls.
package cpw.mods.fml.common.network;

import net.minecraft.network.packet.Packet250CustomPayload;

/**
 * Builds the payloads that are sent over a channel.
 */
public class PacketDispatcher
{
    /**
     * Make a payload.
     * @param channel the name of the channel the payload goes over.
     * @param data the bytes it carries.
     * @return a {@link Packet250CustomPayload} holding both.
     */
    public static Packet250CustomPayload getPacket(String channel, byte[] data)
    {
        return new Packet250CustomPayload(channel, data);
    }
}
