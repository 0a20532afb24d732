package fr.zenvotec.networklib.common;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps track of the registered network channels by name. A channel registered under an existing name replaces the
 * previous one.
 */
public class NGNetworkRegistry
{
    public static final NGNetworkRegistry INSTANCE = new NGNetworkRegistry();

    private final Map<String, NGNetworkChannel> channelMap;

    private NGNetworkRegistry()
    {
        this.channelMap = new HashMap<String, NGNetworkChannel>();
    }

    /**
     * Register a channel.
     * @param channel the {@link NGNetworkChannel} to register.
     */
    public void registerChannel(NGNetworkChannel channel)
    {
        // A channel with the same name replaces the old one, and incoming packets on that name
        // then resolve to the new channel.
        this.channelMap.put(channel.getChannelName(), channel);
    }

    /**
     * Get a registered channel by its name.
     * @param channelName the name of the channel to retrieve.
     * @return the channel registered, if available.
     */
    public NGNetworkChannel getChannel(String channelName)
    {
        return this.channelMap.get(channelName);
    }

    /**
     * Get the names of all the registered channels.
     * @return the names of all the registered channel.
     */
    public Set<String> getChannelNames()
    {
        // This is the map's live key view, not a copy, so it reflects later registrations.
        return this.channelMap.keySet();
    }
}
