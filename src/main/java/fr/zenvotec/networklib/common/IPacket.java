package fr.zenvotec.networklib.common;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

/**
 * Defines a packet.
 * <br>In order to properly load this data to an instance of the packet, you want to store the packet's attributes in
 * the same order in the {@link #toBytes(com.google.common.io.ByteArrayDataOutput)} and {@link #fromBytes(com.google.common.io.ByteArrayDataInput)}
 * methods. This will ensure that the attributes are read and stored properly.
 */
public interface IPacket
{
    /**
     * Load the packet from its byte representation.
     * @param in the {@link ByteArrayDataInput} to read attributes from
     */
    public void fromBytes(ByteArrayDataInput in);

    /**
     * Put the packet in byte form.
     * @param out the {@link ByteArrayDataOutput} to write packet attributes to.
     */
    public void toBytes(ByteArrayDataOutput out);
}
