package fr.zenvotec.networklib.forge.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import fr.zenvotec.networklib.common.IPacket;
import fr.zenvotec.networklib.common.NGNetworkChannel;

/**
 * Defines a {@link IPacket}-type-specific packet handler for client-side environment.
 */
@SideOnly(Side.CLIENT)
public interface IPacketClientHandler<T extends IPacket>
{
    /**
     * Method called by the NGLib when a {@link IPacket} is to be handled.
     * @param packet the {@link IPacket} to handle.
     * @param channel the {@link NGNetworkChannel} that carried the packet.
     */
    public void handleClientPacket(T packet, NGNetworkChannel channel);
}
