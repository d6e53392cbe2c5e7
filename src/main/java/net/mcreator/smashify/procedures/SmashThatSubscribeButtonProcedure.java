/*
 * Counts down each player's SmashTimer once per tick, clears SmashCount whenever the timer is at
 * zero, and grants the smash_and_pass advancement while SmashCount is exactly 30.
 * SmashTheGlassProcedure adds one to SmashCount and sets SmashTimer to 60 on each smash, so 30
 * smashes are needed with no 60-tick gap between any two of them.
 */
package net.mcreator.smashify.procedures;

import javax.annotation.Nullable;

import net.mcreator.smashify.network.SmashifyModVariables;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SmashThatSubscribeButtonProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase runs, so the timer drops by one per tick rather than two.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// Decrementing before the zero test lets the tick that takes the timer from 1 to 0 also
		// clear SmashCount in the same call.
		if ((entity.getCapability(SmashifyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new SmashifyModVariables.PlayerVariables())).SmashTimer > 0) {
			double timer = (entity.getCapability(SmashifyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new SmashifyModVariables.PlayerVariables())).SmashTimer - 1;
			entity.getCapability(SmashifyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.SmashTimer = timer;
				capability.syncPlayerVariables(entity);
			});
		}
		// This holds on every tick while the timer stays at 0, so the count is cleared and synced
		// each tick until the next smash sets the timer back to 60.
		if ((entity.getCapability(SmashifyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new SmashifyModVariables.PlayerVariables())).SmashTimer == 0) {
			entity.getCapability(SmashifyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.SmashCount = 0;
				capability.syncPlayerVariables(entity);
			});
		}
		if ((entity.getCapability(SmashifyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new SmashifyModVariables.PlayerVariables())).SmashCount == 30) {
			if (entity instanceof ServerPlayer player) {
				Advancement advancement = player.f_8924_.m_129889_().m_136041_(new ResourceLocation("smashify:smash_and_pass"));
				AdvancementProgress progress = player.m_8960_().m_135996_(advancement);
				// This is reached on every tick the count sits at 30; the m_8193_() check skips
				// the loop once it returns true.
				if (!progress.m_8193_()) {
					for (String criterion : progress.m_8219_())
						player.m_8960_().m_135988_(advancement, criterion);
				}
			}
		}
	}
}
