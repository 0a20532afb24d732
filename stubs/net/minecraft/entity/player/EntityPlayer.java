// Stand-in for Minecraft's EntityPlayer, which the game supplies at run time.
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.Player;

/**
 * A player in the game.
 */
public class EntityPlayer implements Player
{
    /** The player's name. */
    public final String username;

    /**
     * Make a player.
     * @param username the player's name.
     */
    public EntityPlayer(String username)
    {
        this.username = username;
    }
}
