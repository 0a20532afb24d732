// Stand-in for Forge Mod Loader's FMLCommonHandler, which Minecraft Forge supplies at run time: only what the library calls.
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.Side;

/**
 * Tells the side the game runs as. Forge knows it from how the game was started; this stand-in reads it from the
 * system property {@code fml.side} at each call, {@code CLIENT} when unset, and takes the thread named
 * {@code Server thread} as the built-in server's.
 */
public class FMLCommonHandler
{
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    /**
     * Get the handler.
     * @return the one {@link FMLCommonHandler}.
     */
    public static FMLCommonHandler instance()
    {
        return INSTANCE;
    }

    /**
     * Get the running side.
     * @return the {@link Side} set by {@code fml.side}.
     */
    public Side getSide()
    {
        return Side.valueOf(System.getProperty("fml.side", "CLIENT"));
    }

    /**
     * Get the side the running thread acts as: in a single-player game the client also runs the built-in server.
     * @return {@code SERVER} on a thread named {@code Server thread}, else the running side.
     */
    public Side getEffectiveSide()
    {
        return "Server thread".equals(Thread.currentThread().getName()) ? Side.SERVER : getSide();
    }
}
