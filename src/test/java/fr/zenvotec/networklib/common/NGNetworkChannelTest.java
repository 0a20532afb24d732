/*
 * Checks how a channel numbers its packet classes and builds payloads. Ids follow registration
 * order from 0, and a payload is the channel name plus a four-byte big-endian id followed by the
 * packet's own bytes. Only exactly registered classes can be sent.
 */
package fr.zenvotec.networklib.common;

import static org.junit.Assert.*;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import net.minecraft.network.packet.Packet250CustomPayload;

import org.junit.Test;

public class NGNetworkChannelTest
{
    public static class FirstPacket implements IPacket
    {
        @Override
        public void fromBytes(ByteArrayDataInput in)
        {
        }

        @Override
        public void toBytes(ByteArrayDataOutput out)
        {
            // A fixed marker byte, so the tests can see where the packet's own bytes start after
            // the id.
            out.writeByte(9);
        }
    }

    /**
     * Inherits FirstPacket's bytes, so only the id tells the two payloads apart.
     */
    public static class SecondPacket extends FirstPacket
    {
    }

    @Test
    public void idsFollowRegistrationOrderAndAClassRegisteredTwiceSendsItsFirstId()
    {
        NGNetworkChannel channel = new NGNetworkChannel("order");
        channel.registerPacket(FirstPacket.class);
        channel.registerPacket(SecondPacket.class);
        // This second registration of FirstPacket also takes id 2, yet generatePacket still writes
        // its first id, 0.
        channel.registerPacket(FirstPacket.class);

        assertEquals(SecondPacket.class, channel.getPacketFromID(1));
        assertEquals(FirstPacket.class, channel.getPacketFromID(2));
        assertNull(channel.getPacketFromID(3));
        assertNull(channel.getPacketFromID(-1));
        Packet250CustomPayload first = channel.generatePacket(new FirstPacket());
        assertEquals("order", first.field_73630_a);
        assertArrayEquals(new byte[] {0, 0, 0, 0, 9}, first.field_73629_c);
        assertArrayEquals(new byte[] {0, 0, 0, 1, 9}, channel.generatePacket(new SecondPacket()).field_73629_c);
    }

    @Test
    public void unregisteredPacketsAndSubclassesOfRegisteredOnesAreRejected()
    {
        NGNetworkChannel channel = new NGNetworkChannel("rejecting");
        RuntimeException unregistered = assertThrows(RuntimeException.class, () -> channel.generatePacket(new FirstPacket()));
        channel.registerPacket(FirstPacket.class);
        // SecondPacket extends a registered class but is not registered itself, so the lookup is
        // by exact class.
        RuntimeException subclass = assertThrows(RuntimeException.class, () -> channel.generatePacket(new SecondPacket()));

        assertEquals("Attempted to send an unregistered packet!", unregistered.getMessage());
        assertEquals("Attempted to send an unregistered packet!", subclass.getMessage());
    }
}
