package net.mcreator.smashify;

import net.minecraftforge.fml.common.Mod;

/**
 * The mod's entry point. Forge registers each @Mod.EventBusSubscriber class of the mod itself.
 */
@Mod("smashify")
public class SmashifyMod {
	public static final String MODID = "smashify";
}
