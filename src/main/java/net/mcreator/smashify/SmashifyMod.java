/*
 * Creates the mod's one network channel and, in the mod constructor, registers the
 * player-variables sync message on it as index 0, using the encoder, decoder and handler that
 * SmashifyModVariables defines.
 */
package net.mcreator.smashify;

import net.mcreator.smashify.network.SmashifyModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's entry point. Forge registers each @Mod.EventBusSubscriber class of the mod itself.
 */
@Mod("smashify")
public class SmashifyMod {
	public static final String MODID = "smashify";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Each side accepts the other only when the version it reports equals PROTOCOL_VERSION, so
	 * changing this value splits peers still on the old one.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION,
			PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

	public SmashifyMod() {
		PACKET_HANDLER.registerMessage(0, SmashifyModVariables.PlayerVariablesSyncMessage.class, SmashifyModVariables.PlayerVariablesSyncMessage::buffer,
				SmashifyModVariables.PlayerVariablesSyncMessage::new, SmashifyModVariables.PlayerVariablesSyncMessage::handler);
	}
}
