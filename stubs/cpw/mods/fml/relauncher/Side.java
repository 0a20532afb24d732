// Stand-in for Forge Mod Loader's Side, which Minecraft Forge supplies at run time.
package cpw.mods.fml.relauncher;

/**
 * The sides a game runs as.
 */
public enum Side
{
    CLIENT, SERVER
}
