/*
 * Feeds payloads built by a real channel into NGNetworkHandler and records what the handlers
 * receive. The tests check that a packet reaches the handler of the side the thread acts as, and
 * that handlers are looked up by exact packet class. They also check that payloads which cannot be
 * handled are dropped without an exception, and that registering again replaces a handler. The
 * side comes from the fml.side property and the thread name, as FMLCommonHandler reads them.
 */
package fr.zenvotec.networklib.forge;

import static org.junit.Assert.*;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.primitives.Ints;

import fr.zenvotec.networklib.common.IPacket;
import fr.zenvotec.networklib.common.NGNetworkChannel;
import fr.zenvotec.networklib.common.NGNetworkRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.packet.Packet250CustomPayload;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class NGNetworkHandlerTest
{
    public static class NumberPacket implements IPacket
    {
        int number;

        @Override
        public void fromBytes(ByteArrayDataInput in)
        {
            this.number = in.readInt();
        }

        @Override
        public void toBytes(ByteArrayDataOutput out)
        {
            out.writeInt(this.number);
        }
    }

    /**
     * Has only an int constructor, so it cannot be made with no arguments.
     */
    public static class NoDefaultConstructorPacket extends NumberPacket
    {
        public NoDefaultConstructorPacket(int number)
        {
            this.number = number;
        }
    }

    /**
     * Gets only a client handler; on the server nothing handles it, even though its superclass has
     * a server handler.
     */
    public static class ClientOnlyPacket extends NumberPacket
    {
    }

    private final NGNetworkChannel channel = new NGNetworkChannel("handler");
    private final NGNetworkHandler handler = new NGNetworkHandler();
    private final EntityPlayer player = new EntityPlayer("Player1");
    private final List<String> received = new ArrayList<String>();

    /**
     * Handler registration is static and outlives each test instance, so every test registers
     * again, replacing the previous handlers and pointing them at this instance's received list.
     * The channel likewise replaces the previous one named handler, and its packets get ids 0, 1
     * and 2.
     */
    @Before
    public void setUp()
    {
        this.channel.registerPacket(NumberPacket.class);
        this.channel.registerPacket(NoDefaultConstructorPacket.class);
        this.channel.registerPacket(ClientOnlyPacket.class);
        NGNetworkRegistry.INSTANCE.registerChannel(this.channel);
        NGNetworkHandler.registerClientPacketHandler(NumberPacket.class, (NumberPacket packet, NGNetworkChannel from) ->
            this.received.add("client " + packet.number + " " + from.getChannelName()));
        NGNetworkHandler.registerServerPacketHandler(NumberPacket.class, (NumberPacket packet, NGNetworkChannel from, EntityPlayer sender) ->
            this.received.add("server " + packet.number + " " + from.getChannelName() + " " + sender.username));
        NGNetworkHandler.registerClientPacketHandler(NoDefaultConstructorPacket.class, (NumberPacket packet, NGNetworkChannel from) ->
            this.received.add("no default constructor"));
        NGNetworkHandler.registerClientPacketHandler(ClientOnlyPacket.class, (NumberPacket packet, NGNetworkChannel from) ->
            this.received.add("client only"));
    }

    @After
    public void tearDown()
    {
        // Unset means CLIENT, so the next test starts on the client side.
        System.clearProperty("fml.side");
    }

    /**
     * Builds the payload through the channel, so it carries the registered id, and delivers it as
     * Player1 with no connection.
     */
    private void send(NumberPacket packet, int number)
    {
        packet.number = number;
        this.handler.onPacketData(null, this.channel.generatePacket(packet), this.player);
    }

    private void deliver(String channelName, byte[] data)
    {
        this.handler.onPacketData(null, new Packet250CustomPayload(channelName, data), this.player);
    }

    @Test
    public void aPacketReachesTheHandlerOfTheRunningSide()
    {
        send(new NumberPacket(), 7);
        System.setProperty("fml.side", "SERVER");
        send(new NumberPacket(), 8);

        assertEquals(Arrays.asList("client 7 handler", "server 8 handler Player1"), this.received);
    }

    @Test
    public void theBuiltInServerOfASinglePlayerGameUsesTheServerHandler() throws InterruptedException
    {
        // A thread of this name acts as the server even though fml.side is unset, as in a
        // single-player game.
        Thread server = new Thread(() -> send(new NumberPacket(), 9), "Server thread");
        server.start();
        server.join();

        assertEquals(Arrays.asList("server 9 handler Player1"), this.received);
    }

    @Test
    public void payloadsThatCannotBeHandledAreDropped()
    {
        // Dropped in turn: an unregistered channel name, three bytes that cannot hold the
        // four-byte id, id 3 which no class has, and id 1, NoDefaultConstructorPacket, which has
        // no no-argument constructor and no number after its id.
        deliver("unknown", this.channel.generatePacket(new NumberPacket()).field_73629_c);
        deliver("handler", new byte[3]);
        deliver("handler", Ints.toByteArray(3));
        deliver("handler", Ints.toByteArray(1));
        System.setProperty("fml.side", "SERVER");
        send(new ClientOnlyPacket(), 5);

        assertTrue(this.received.isEmpty());
    }

    @Test
    public void registeringAHandlerAgainReplacesIt()
    {
        NGNetworkHandler.registerClientPacketHandler(NumberPacket.class, (NumberPacket packet, NGNetworkChannel from) ->
            this.received.add("replaced"));
        send(new NumberPacket(), 1);

        assertEquals(Arrays.asList("replaced"), this.received);
    }
}
