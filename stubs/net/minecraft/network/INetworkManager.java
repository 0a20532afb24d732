// Stand-in for Minecraft's INetworkManager, which the game supplies at run time.
package net.minecraft.network;

/**
 * A connection payloads come over.
 */
public interface INetworkManager
{
}
