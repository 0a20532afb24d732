package fr.zenvotec.networklib.common;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.packet.Packet250CustomPayload;

/**
 * Represents a group of registered packets over a network channel. Allow for packet re-identification based on the
 * order the packets were registered in.
 */
public class NGNetworkChannel
{
    private final List<Class<? extends IPacket>> packets;
    private final String channelName;

    /**
     * Default constructor.
     * @param channelName the name of the channel this {@link NGNetworkChannel} serves.
     */
    public NGNetworkChannel(String channelName)
    {
        this.packets = new ArrayList<Class<? extends IPacket>>();
        this.channelName = channelName;
    }

    /**
     * Register a packet for packet re-identification.
     * @param packet the {@link Class} of the packet to register.
     */
    public void registerPacket(Class<? extends IPacket> packet)
    {
        // A class registered twice takes two ids, and sending always uses the first.
        this.packets.add(packet);
    }

    /**
     * Generate a {@link Packet250CustomPayload} based on the packet provided.
     * @param packet the {@link IPacket} to parse.
     * @return a CustomPayloadPacket containing the packet parsed.
     */
    public Packet250CustomPayload generatePacket(IPacket packet)
    {
        // Only the exact runtime class is matched, so a subclass of a registered packet is
        // rejected.
        if (!this.packets.contains(packet.getClass()))
            throw new RuntimeException("Attempted to send an unregistered packet!");

        ByteArrayDataOutput data = ByteStreams.newDataOutput();
        // The id is the registration index: registering A then B sends A as 0 and B as 1, so both
        // sides must register the same classes in the same order.
        data.writeInt(this.packets.indexOf(packet.getClass()));
        packet.toBytes(data);

        return PacketDispatcher.getPacket(this.channelName, data.toByteArray());
    }

    /**
     * Get the {@link Class} object of an {@link IPacket} based on the id assigned to it by the channel.
     * @param id the ID registered with the packet.
     * @return the {@link IPacket} object associated with the ID, or null if no packet is registered with that ID.
     */
    public Class<? extends IPacket> getPacketFromID(int id)
    {
        // Ids read from the network may be out of range, and those give null instead of throwing.
        if (id < 0 || id >= this.packets.size())
            return null;

        return this.packets.get(id);
    }

    /**
     * Get the name of the network channel.
     * @return the name of the network channel as a {@link String}.
     */
    public String getChannelName()
    {
        return this.channelName;
    }
}
