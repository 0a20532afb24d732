// Stand-in for Forge Mod Loader's SideOnly, which Minecraft Forge supplies at run time.
package cpw.mods.fml.relauncher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a type that exists on one side only.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SideOnly
{
    /**
     * @return the side the type exists on.
     */
    public Side value();
}
