// Stand-in for Minecraft's Packet250CustomPayload, which the game supplies at run time: only what the library uses.
package net.minecraft.network.packet;

/**
 * A payload sent over a named channel.
 */
public class Packet250CustomPayload
{
    /** The name of the channel. */
    public String field_73630_a;
    /** The bytes carried. */
    public byte[] field_73629_c;

    /**
     * Make a payload.
     * @param channel the name of the channel.
     * @param data the bytes carried.
     */
    public Packet250CustomPayload(String channel, byte[] data)
    {
        this.field_73630_a = channel;
        this.field_73629_c = data;
    }
}
