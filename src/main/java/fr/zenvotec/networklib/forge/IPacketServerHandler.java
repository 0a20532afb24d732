package fr.zenvotec.networklib.forge;

import fr.zenvotec.networklib.common.IPacket;
import fr.zenvotec.networklib.common.NGNetworkChannel;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Defines a {@link IPacket}-type specific packet handler for server-side environment.
 */
public interface IPacketServerHandler<T extends IPacket>
{
    /**
     * Method called by the NGLib when a {@link IPacket} is to be handled.
     * @param packet the {@link IPacket} to be handled.
     * @param channel the {@link NGNetworkChannel} that served the packet.
     * @param player the {@link EntityPlayer} that sent the packet.
     */
    public void handleServerPacket(T packet, NGNetworkChannel channel, EntityPlayer player);
}
