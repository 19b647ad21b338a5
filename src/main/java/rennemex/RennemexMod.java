/*
 * Declares the mod's entry class; its body is empty, so constructing it runs no code.
 */
package rennemex;

import net.minecraftforge.fml.common.Mod;

@Mod("rennemex")
public class RennemexMod {
}
