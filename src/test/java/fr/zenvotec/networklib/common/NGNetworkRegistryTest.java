/*
 * Checks that a channel replaces the registered one of the same name, that an unknown name yields
 * null, and that the name set is a live view.
 */
package fr.zenvotec.networklib.common;

import static org.junit.Assert.*;

import java.util.Set;

import org.junit.Test;

public class NGNetworkRegistryTest
{
    @Test
    public void aChannelReplacesTheOneOfTheSameNameAndTheNamesAreALiveView()
    {
        // Taken before registering, so its later contents show the set follows the registry.
        Set<String> names = NGNetworkRegistry.INSTANCE.getChannelNames();
        NGNetworkChannel replacement = new NGNetworkChannel("registry");
        NGNetworkRegistry.INSTANCE.registerChannel(new NGNetworkChannel("registry"));
        NGNetworkRegistry.INSTANCE.registerChannel(replacement);

        assertSame(replacement, NGNetworkRegistry.INSTANCE.getChannel("registry"));
        assertTrue(names.contains("registry"));
        assertNull(NGNetworkRegistry.INSTANCE.getChannel("missing"));
    }
}
