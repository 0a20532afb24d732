// Stand-in for Forge Mod Loader's Player, which Minecraft Forge supplies at run time.
package cpw.mods.fml.common.network;

/**
 * The sender of a payload.
 */
public interface Player
{
}
