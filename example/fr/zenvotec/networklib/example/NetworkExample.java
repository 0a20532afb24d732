package fr.zenvotec.networklib.example;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import fr.zenvotec.networklib.common.IPacket;
import fr.zenvotec.networklib.common.NGNetworkChannel;
import fr.zenvotec.networklib.common.NGNetworkRegistry;
import fr.zenvotec.networklib.forge.NGNetworkHandler;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Plays a mod that uses the library and Forge delivering its packets: each command-line argument is sent as one
 * packet and printed by the handler of the side set by {@code fml.side}.
 */
public class NetworkExample
{
    /**
     * A packet carrying a text and a number.
     */
    public static class MessagePacket implements IPacket
    {
        private String text;
        private int number;

        @Override
        public void fromBytes(ByteArrayDataInput in)
        {
            this.text = in.readUTF();
            this.number = in.readInt();
        }

        @Override
        public void toBytes(ByteArrayDataOutput out)
        {
            out.writeUTF(this.text);
            out.writeInt(this.number);
        }
    }

    /**
     * Run the example.
     * @param args the texts to send.
     */
    public static void main(String[] args)
    {
        // The mod's part: declare the packet, its channel and its handlers.
        NGNetworkChannel channel = new NGNetworkChannel("example");
        channel.registerPacket(MessagePacket.class);
        NGNetworkRegistry.INSTANCE.registerChannel(channel);
        NGNetworkHandler.registerClientPacketHandler(MessagePacket.class, (MessagePacket packet, NGNetworkChannel from) ->
            System.out.println("client got '" + packet.text + "' #" + packet.number + " on " + from.getChannelName()));
        NGNetworkHandler.registerServerPacketHandler(MessagePacket.class, (MessagePacket packet, NGNetworkChannel from, EntityPlayer player) ->
            System.out.println("server got '" + packet.text + "' #" + packet.number + " on " + from.getChannelName() + " from " + player.username));

        // Forge's part: deliver each packet's payload, sent by one player.
        NGNetworkHandler handler = new NGNetworkHandler();
        EntityPlayer player = new EntityPlayer("Player1");
        for (int i = 0; i < args.length; i++)
        {
            MessagePacket packet = new MessagePacket();
            packet.text = args[i];
            packet.number = i;
            handler.onPacketData(null, channel.generatePacket(packet), player);
        }
    }
}
