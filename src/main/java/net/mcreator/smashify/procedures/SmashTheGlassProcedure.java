/*
 * Reacts to a living entity landing from a fall by smashing blocks in the forge:smashable tag
 * below it, in a pattern that widens with the fall distance. Nothing breaks unless the block just
 * under the entity is tagged; then one of three tiers applies, at distances of 16, 8 and 4, and
 * the lower two reach further when m_20205_() is at least 1.5. A player's landing also adds one to
 * SmashCount and sets SmashTimer to 60, the values SmashThatSubscribeButtonProcedure counts down
 * and checks.
 */
package net.mcreator.smashify.procedures;

import javax.annotation.Nullable;

import net.mcreator.smashify.network.SmashifyModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SmashTheGlassProcedure {
	@SubscribeEvent
	public static void onEntityFall(LivingFallEvent event) {
		// The null checks keep a missing event or entity from reaching execute; the entity's
		// f_19853_ is passed as the world.
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().f_19853_, event.getEntity(), event.getDistance());
		}
	}

	/**
	 * Runs the same logic with a null event, for code that calls it directly; distance is compared
	 * against the same 16, 8 and 4 thresholds as a real fall.
	 */
	public static void execute(LevelAccessor world, Entity entity, double distance) {
		execute(null, world, entity, distance);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, double distance) {
		if (entity == null)
			return;
		// x, y and z are only set and read inside the else branch below, so their 0 starting
		// values never reach a block position.
		double x = 0;
		double y = 0;
		double z = 0;
		// Slow falling, feather falling boots and chickens never smash anything
		if ((entity instanceof LivingEntity livingEntity ? livingEntity.m_21023_(MobEffects.f_19591_) : false)
				|| (EnchantmentHelper.m_44843_(Enchantments.f_44967_,
						(entity instanceof LivingEntity livingEntity ? livingEntity.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_)) != 0)
				|| (entity instanceof Chicken)) {
		} else {
			// Flooring snaps the entity to its block column, so an entity at x = -0.3 uses column
			// -1, not 0; every later position is an offset from this block.
			x = Math.floor(entity.m_20185_());
			y = Math.floor(entity.m_20186_());
			z = Math.floor(entity.m_20189_());
			// Tiers are tried from the largest distance down, and each one requires the block at
			// (x, y - 1, z) to be tagged. A fall of 20 onto an untagged block therefore smashes
			// nothing, even if its neighbours are tagged, because the lower tiers test the same
			// block; a fall of 10 onto a tagged block takes the 8 tier.
			if (distance >= 16 && (world.m_8055_(new BlockPos(x, (y - 1), z)).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable"))))) {
				// This tier updates the player counters before any block is passed to m_46961_,
				// whereas the 8 and 4 tiers handle the centre block first; either way one landing
				// adds exactly one to SmashCount, however many blocks break.
				if (entity instanceof Player) {
					// count is read once through orElse, so an entity without the capability gets
					// a value built from a fresh default, but nothing is written because both
					// writes go through ifPresent.
					double count = (entity.getCapability(SmashifyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new SmashifyModVariables.PlayerVariables())).SmashCount + 1;
					entity.getCapability(SmashifyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SmashCount = count;
						capability.syncPlayerVariables(entity);
					});
					// Every qualifying landing restarts the 60-tick countdown; each ifPresent
					// block syncs on its own, so one landing makes two syncPlayerVariables calls.
					entity.getCapability(SmashifyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SmashTimer = 60;
						capability.syncPlayerVariables(entity);
					});
				}
				// No tag check is repeated for the centre block, since this tier's condition has
				// just confirmed it.
				world.m_46961_(new BlockPos(x, (y - 1), z), false);
				// The 16 tier reaches three blocks down the centre column, two blocks out along
				// both horizontal axes at the top layer, all eight neighbours of the top centre,
				// and the four side neighbours one layer lower, up to 19 positions; each is
				// smashed only if its own block passes the tag check.
				if ((world.m_8055_(new BlockPos(x, (y - 2), z)).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
					world.m_46961_(new BlockPos(x, (y - 2), z), false);
				if ((world.m_8055_(new BlockPos(x, (y - 3), z)).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
					world.m_46961_(new BlockPos(x, (y - 3), z), false);
				if ((world.m_8055_(new BlockPos((x - 2), (y - 1), z)).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
					world.m_46961_(new BlockPos((x - 2), (y - 1), z), false);
				if ((world.m_8055_(new BlockPos((x + 2), (y - 1), z)).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
					world.m_46961_(new BlockPos((x + 2), (y - 1), z), false);
				if ((world.m_8055_(new BlockPos(x, (y - 1), (z + 2))).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
					world.m_46961_(new BlockPos(x, (y - 1), (z + 2)), false);
				if ((world.m_8055_(new BlockPos(x, (y - 1), (z - 2))).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
					world.m_46961_(new BlockPos(x, (y - 1), (z - 2)), false);
				if ((world.m_8055_(new BlockPos((x - 1), (y - 1), (z - 1))).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
					world.m_46961_(new BlockPos((x - 1), (y - 1), (z - 1)), false);
				if ((world.m_8055_(new BlockPos((x + 1), (y - 1), (z + 1))).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
					world.m_46961_(new BlockPos((x + 1), (y - 1), (z + 1)), false);
				if ((world.m_8055_(new BlockPos((x + 1), (y - 1), (z - 1))).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
					world.m_46961_(new BlockPos((x + 1), (y - 1), (z - 1)), false);
				if ((world.m_8055_(new BlockPos((x - 1), (y - 1), (z + 1))).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
					world.m_46961_(new BlockPos((x - 1), (y - 1), (z + 1)), false);
				if ((world.m_8055_(new BlockPos((x - 1), (y - 1), z)).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
					world.m_46961_(new BlockPos((x - 1), (y - 1), z), false);
				if ((world.m_8055_(new BlockPos((x + 1), (y - 1), z)).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
					world.m_46961_(new BlockPos((x + 1), (y - 1), z), false);
				if ((world.m_8055_(new BlockPos(x, (y - 1), (z + 1))).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
					world.m_46961_(new BlockPos(x, (y - 1), (z + 1)), false);
				if ((world.m_8055_(new BlockPos(x, (y - 1), (z - 1))).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
					world.m_46961_(new BlockPos(x, (y - 1), (z - 1)), false);
				if ((world.m_8055_(new BlockPos((x - 1), (y - 2), z)).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
					world.m_46961_(new BlockPos((x - 1), (y - 2), z), false);
				if ((world.m_8055_(new BlockPos((x + 1), (y - 2), z)).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
					world.m_46961_(new BlockPos((x + 1), (y - 2), z), false);
				if ((world.m_8055_(new BlockPos(x, (y - 2), (z + 1))).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
					world.m_46961_(new BlockPos(x, (y - 2), (z + 1)), false);
				if ((world.m_8055_(new BlockPos(x, (y - 2), (z - 1))).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
					world.m_46961_(new BlockPos(x, (y - 2), (z - 1)), false);
			} else if (distance >= 8 && (world.m_8055_(new BlockPos(x, (y - 1), z)).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable"))))) {
				// Covers falls of at least 8 and under 16, such as 12, since larger falls onto a
				// tagged block are taken by the branch above.
				world.m_46961_(new BlockPos(x, (y - 1), z), false);
				if (entity instanceof Player) {
					double count = (entity.getCapability(SmashifyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new SmashifyModVariables.PlayerVariables())).SmashCount + 1;
					entity.getCapability(SmashifyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SmashCount = count;
						capability.syncPlayerVariables(entity);
					});
					entity.getCapability(SmashifyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SmashTimer = 60;
						capability.syncPlayerVariables(entity);
					});
				}
				// Without the 1.5 check this tier reaches the centre, the block below it and the
				// centre's four side neighbours, up to 6 positions.
				if ((world.m_8055_(new BlockPos(x, (y - 2), z)).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
					world.m_46961_(new BlockPos(x, (y - 2), z), false);
				if ((world.m_8055_(new BlockPos((x - 1), (y - 1), z)).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
					world.m_46961_(new BlockPos((x - 1), (y - 1), z), false);
				if ((world.m_8055_(new BlockPos((x + 1), (y - 1), z)).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
					world.m_46961_(new BlockPos((x + 1), (y - 1), z), false);
				if ((world.m_8055_(new BlockPos(x, (y - 1), (z + 1))).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
					world.m_46961_(new BlockPos(x, (y - 1), (z + 1)), false);
				if ((world.m_8055_(new BlockPos(x, (y - 1), (z - 1))).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
					world.m_46961_(new BlockPos(x, (y - 1), (z - 1)), false);
				// When m_20205_() is at least 1.5 the extra checks bring the set up to the same 19
				// positions as the 16 tier, so a change to one pattern likely belongs in both; (x,
				// y - 2, z) is checked a second time and is passed to m_46961_ again only if it
				// passes the tag check at that point.
				if (entity.m_20205_() >= 1.5) {
					if ((world.m_8055_(new BlockPos(x, (y - 2), z)).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
						world.m_46961_(new BlockPos(x, (y - 2), z), false);
					if ((world.m_8055_(new BlockPos(x, (y - 3), z)).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
						world.m_46961_(new BlockPos(x, (y - 3), z), false);
					if ((world.m_8055_(new BlockPos((x - 2), (y - 1), z)).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
						world.m_46961_(new BlockPos((x - 2), (y - 1), z), false);
					if ((world.m_8055_(new BlockPos((x + 2), (y - 1), z)).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
						world.m_46961_(new BlockPos((x + 2), (y - 1), z), false);
					if ((world.m_8055_(new BlockPos(x, (y - 1), (z + 2))).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
						world.m_46961_(new BlockPos(x, (y - 1), (z + 2)), false);
					if ((world.m_8055_(new BlockPos(x, (y - 1), (z - 2))).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
						world.m_46961_(new BlockPos(x, (y - 1), (z - 2)), false);
					if ((world.m_8055_(new BlockPos((x - 1), (y - 1), (z - 1))).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
						world.m_46961_(new BlockPos((x - 1), (y - 1), (z - 1)), false);
					if ((world.m_8055_(new BlockPos((x + 1), (y - 1), (z + 1))).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
						world.m_46961_(new BlockPos((x + 1), (y - 1), (z + 1)), false);
					if ((world.m_8055_(new BlockPos((x + 1), (y - 1), (z - 1))).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
						world.m_46961_(new BlockPos((x + 1), (y - 1), (z - 1)), false);
					if ((world.m_8055_(new BlockPos((x - 1), (y - 1), (z + 1))).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
						world.m_46961_(new BlockPos((x - 1), (y - 1), (z + 1)), false);
					if ((world.m_8055_(new BlockPos((x - 1), (y - 2), z)).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
						world.m_46961_(new BlockPos((x - 1), (y - 2), z), false);
					if ((world.m_8055_(new BlockPos((x + 1), (y - 2), z)).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
						world.m_46961_(new BlockPos((x + 1), (y - 2), z), false);
					if ((world.m_8055_(new BlockPos(x, (y - 2), (z + 1))).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
						world.m_46961_(new BlockPos(x, (y - 2), (z + 1)), false);
					if ((world.m_8055_(new BlockPos(x, (y - 2), (z - 1))).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
						world.m_46961_(new BlockPos(x, (y - 2), (z - 1)), false);
				}
			} else if (distance >= 4 && (world.m_8055_(new BlockPos(x, (y - 1), z)).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable"))))) {
				// Covers falls of at least 4 and under 8; when m_20205_() is below 1.5 only the
				// centre block is smashed.
				world.m_46961_(new BlockPos(x, (y - 1), z), false);
				if (entity instanceof Player) {
					double count = (entity.getCapability(SmashifyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new SmashifyModVariables.PlayerVariables())).SmashCount + 1;
					entity.getCapability(SmashifyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SmashCount = count;
						capability.syncPlayerVariables(entity);
					});
					entity.getCapability(SmashifyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SmashTimer = 60;
						capability.syncPlayerVariables(entity);
					});
				}
				// At 1.5 or more this tier adds the block below the centre and the centre's four
				// side neighbours, matching the 8 tier's narrow pattern of up to 6 positions.
				if (entity.m_20205_() >= 1.5) {
					if ((world.m_8055_(new BlockPos(x, (y - 2), z)).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
						world.m_46961_(new BlockPos(x, (y - 2), z), false);
					if ((world.m_8055_(new BlockPos((x - 1), (y - 1), z)).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
						world.m_46961_(new BlockPos((x - 1), (y - 1), z), false);
					if ((world.m_8055_(new BlockPos((x + 1), (y - 1), z)).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
						world.m_46961_(new BlockPos((x + 1), (y - 1), z), false);
					if ((world.m_8055_(new BlockPos(x, (y - 1), (z + 1))).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
						world.m_46961_(new BlockPos(x, (y - 1), (z + 1)), false);
					if ((world.m_8055_(new BlockPos(x, (y - 1), (z - 1))).m_204336_(BlockTags.create(new ResourceLocation("forge:smashable")))))
						world.m_46961_(new BlockPos(x, (y - 1), (z - 1)), false);
				}
			}
		}
	}
}
