/*
 * Drives the registered handlers without a running game. Each command-line argument is parsed as a
 * fall distance. For each one, a 5 by 3 by 5 block of glass is refilled under a server player at
 * height 64, and a fall and one end tick are posted. It then prints the glass broken, the player's
 * SmashCount and SmashTimer, and whether smash_and_pass is done. Sixty more end ticks follow, then
 * the final count is printed.
 */
package net.mcreator.smashify;

import net.mcreator.smashify.network.SmashifyModVariables;
import net.mcreator.smashify.procedures.SmashThatSubscribeButtonProcedure;
import net.mcreator.smashify.procedures.SmashTheGlassProcedure;
import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;

/**
 * Plays the game's part: a player falls onto fresh glass once for each height given.
 */
public class SmashifyExample {
	public static void main(String[] args) {
		new SmashifyMod();
		MinecraftForge.EVENT_BUS.register(SmashTheGlassProcedure.class);
		MinecraftForge.EVENT_BUS.register(SmashThatSubscribeButtonProcedure.class);
		// These registrations must come before the player is made, because its capabilities are
		// attached in its constructor; registered later, variables would be null.
		MinecraftForge.EVENT_BUS.register(SmashifyModVariables.class);
		Level level = new Level();
		MinecraftServer server = new MinecraftServer();
		ServerPlayer player = new ServerPlayer(level, server);
		SmashifyModVariables.PlayerVariables variables = player.getCapability(SmashifyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
		Advancement advancement = server.m_129889_().m_136041_(new ResourceLocation("smashify:smash_and_pass"));
		BlockState glass = new BlockState(new ResourceLocation("glass"));
		player.y = 64;
		for (String height : args) {
			level.blocks.clear();
			for (int dx = -2; dx <= 2; dx++)
				for (int dy = 1; dy <= 3; dy++)
					for (int dz = -2; dz <= 2; dz++)
						level.blocks.put(new BlockPos(dx, 64 - dy, dz), glass);
			// Float.parseFloat throws NumberFormatException on an argument that is not a number,
			// ending the run.
			MinecraftForge.EVENT_BUS.post(new LivingFallEvent(player, Float.parseFloat(height)));
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
			boolean earned = player.m_8960_().m_135996_(advancement).m_8193_();
			// The pattern holds 5 * 3 * 5 = 75 blocks before every fall, so 75 minus what is left
			// is the glass this one fall broke.
			System.out.printf("fall %s: %d glass broken, SmashCount %.0f, SmashTimer %.0f, smash_and_pass %s%n", height, 75 - level.blocks.size(),
					variables.SmashCount, variables.SmashTimer, earned ? "done" : "not done");
		}
		// The tests expect a smash to set SmashTimer to 60 and an end tick that brings it to 0 to
		// clear SmashCount; the last fall's own tick already took one, so these 60 ticks should
		// end with a count of 0.
		for (int tick = 0; tick < 60; tick++)
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		System.out.printf("after 60 ticks: SmashCount %.0f%n", variables.SmashCount);
	}
}
