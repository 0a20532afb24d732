package fr.zenvotec.networklib.forge;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteStreams;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.relauncher.Side;

import fr.zenvotec.networklib.common.IPacket;
import fr.zenvotec.networklib.common.NGNetworkChannel;
import fr.zenvotec.networklib.common.NGNetworkRegistry;
import fr.zenvotec.networklib.forge.client.IPacketClientHandler;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;

/**
 * Handles packets coming by their channel and re-dispatches them to their respective client or server handlers depending on the side.
 */
public class NGNetworkHandler implements IPacketHandler
{
    private static final Map<Class<? extends IPacket>, IPacketClientHandler<? extends IPacket>> clientHandlerMap = new HashMap<Class<? extends IPacket>, IPacketClientHandler<? extends IPacket>>();
    private static final Map<Class<? extends IPacket>, IPacketServerHandler<? extends IPacket>> serverHandlerMap = new HashMap<Class<? extends IPacket>, IPacketServerHandler<? extends IPacket>>();

    @Override
    public void onPacketData(INetworkManager network, Packet250CustomPayload packet, Player player)
    {
        NGNetworkChannel channel = NGNetworkRegistry.INSTANCE.getChannel(packet.field_73630_a);
        // Unknown channels and payloads too short for the 4-byte id are dropped silently.
        if(channel != null && packet.field_73629_c != null && packet.field_73629_c.length >= Integer.BYTES)
        {
            ByteArrayDataInput reader = ByteStreams.newDataInput(packet.field_73629_c);
            // The reader now sits past the id, so fromBytes sees only what toBytes wrote.
            int id = reader.readInt();
            Class<? extends IPacket> packetClass = channel.getPacketFromID(id);
            if(packetClass == null)
                return;
            
            try
            {
                // Needs an accessible no-argument constructor. Otherwise the error is printed and
                // the packet is dropped.
                IPacket nglibPacket = packetClass.newInstance();
                nglibPacket.fromBytes(reader);
                // The handler map is chosen by the side the running thread acts as (the built-in server
                // of a single-player game is the server), and a packet with no handler on that side is ignored.
                if(FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT)
                {
                    // Lookup is by exact class. The cast holds only if each handler was registered
                    // with its own packet class, and a mismatched pair fails with a
                    // ClassCastException when called.
                    IPacketClientHandler<IPacket> clientHandler = (IPacketClientHandler<IPacket>) clientHandlerMap.get(nglibPacket.getClass());
                    if(clientHandler != null)
                        clientHandler.handleClientPacket(nglibPacket, channel);
                }
                else
                {
                    IPacketServerHandler<IPacket> serverHandler = (IPacketServerHandler<IPacket>) serverHandlerMap.get(nglibPacket.getClass());
                    if(serverHandler != null)
                        serverHandler.handleServerPacket(nglibPacket, channel, (EntityPlayer) player);
                }
            }
            catch(InstantiationException e)
            {
                e.printStackTrace();
            }
            catch(IllegalAccessException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Registers a new {@link IPacketClientHandler}.
     * @param packetClass the packet's {@link Class} object.
     * @param handler the handler that will intercept the packet client-side.
     */
    public static void registerClientPacketHandler(Class<? extends IPacket> packetClass, IPacketClientHandler<? extends IPacket> handler)
    {
        // There is one handler per packet class, and registering again replaces the previous one.
        clientHandlerMap.put(packetClass, handler);
    }

    /**
     * Registers a new {@link IPacketServerHandler}.
     * @param packetClass packet's {@link Class} object.
     * @param handler  the handler that will intercept the packet server-side.
     */
    public static void registerServerPacketHandler(Class<? extends IPacket> packetClass, IPacketServerHandler<? extends IPacket> handler)
    {
        serverHandlerMap.put(packetClass, handler);
    }
}
