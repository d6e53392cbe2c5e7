/*
 * Checks the fall and tick handlers through the event bus, using falls onto a 7 by 4 by 7 block of
 * glass under (0, 64, 0) and END or START ticks on a server player. The glass left standing shows
 * what was broken, and the capability shows the count and timer. The handlers are registered once
 * for the class. Each test gets a fresh Level and MinecraftServer, because JUnit makes a new
 * instance per test method by default. The event bus and the glass and stone states are static and
 * shared.
 */
package net.mcreator.smashify;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import net.mcreator.smashify.network.SmashifyModVariables;
import net.mcreator.smashify.procedures.SmashThatSubscribeButtonProcedure;
import net.mcreator.smashify.procedures.SmashTheGlassProcedure;
import net.minecraft.advancements.Advancement;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;

class SmashifyTest {
	static final BlockState GLASS = new BlockState(new ResourceLocation("glass"));
	static final BlockState STONE = new BlockState(new ResourceLocation("stone"));
	final Level level = new Level();
	final MinecraftServer server = new MinecraftServer();

	@BeforeAll
	static void register() {
		MinecraftForge.EVENT_BUS.register(SmashTheGlassProcedure.class);
		MinecraftForge.EVENT_BUS.register(SmashThatSubscribeButtonProcedure.class);
		MinecraftForge.EVENT_BUS.register(SmashifyModVariables.class);
	}

	/** Lays fresh glass 7 wide and 4 deep, stone where given, under the entity at (0, 64, 0), and lets it fall. */
	void fall(LivingEntity entity, float distance, BlockPos... stone) {
		// Refills every cell, so each call starts on full glass even after an earlier fall in the
		// same test; stone goes in afterward so it replaces glass.
		for (int dx = -3; dx <= 3; dx++)
			for (int dy = 1; dy <= 4; dy++)
				for (int dz = -3; dz <= 3; dz++)
					level.blocks.put(new BlockPos(dx, 64 - dy, dz), GLASS);
		for (BlockPos pos : stone)
			level.blocks.put(pos, STONE);
		// Feet at y 64 put the top layer, y 63, at depth 1 in the reach formula used below.
		entity.y = 64;
		MinecraftForge.EVENT_BUS.post(new LivingFallEvent(entity, distance));
	}

	int broken() {
		// 7 * 4 * 7 = 196 cells; stone takes a glass cell's place rather than adding one, so stone
		// left standing is not counted as broken.
		return 7 * 4 * 7 - level.blocks.size();
	}

	static SmashifyModVariables.PlayerVariables variables(Entity entity) {
		return entity.getCapability(SmashifyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	static void tick(ServerPlayer player, TickEvent.Phase phase) {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(phase, player));
	}

	// Each pattern is the glass whose |dx| + |dz| + depth below the feet is at most reach.
	@ParameterizedTest
	@CsvSource({"0.6, 20, 3, 19", "0.6, 10, 2, 6", "0.6, 5, 1, 1", "0.6, 3, 0, 0", "1.5, 10, 3, 19", "1.5, 5, 2, 6"})
	void fallBreaksThePatternOfItsTier(float width, float distance, int reach, int count) {
		// Worked count for reach 3. Depth 1 allows |dx| + |dz| up to 2, which is 13 cells; depth 2
		// allows up to 1, which is 5; depth 3 only the centre, which is 1; the total is 19. Reach
		// 2 gives 6 and reach 1 gives 1. The 1.5-wide rows reach one tier further than 0.6-wide
		// ones at the same distance.
		fall(new LivingEntity(level, width), distance);
		assertEquals(count, broken());
		for (int dx = -3; dx <= 3; dx++)
			for (int dy = 1; dy <= 4; dy++)
				for (int dz = -3; dz <= 3; dz++)
					assertEquals(Math.abs(dx) + Math.abs(dz) + dy > reach, level.blocks.containsKey(new BlockPos(dx, 64 - dy, dz)));
	}

	@Test
	void stoneIsNotSmashed() {
		LivingEntity entity = new LivingEntity(level, 0.6F);
		fall(entity, 20, new BlockPos(0, 63, 0));
		assertEquals(0, broken());
		fall(entity, 20, new BlockPos(1, 63, 0));
		assertEquals(STONE, level.m_8055_(new BlockPos(1, 63, 0)));
		// Off-centre stone only saves itself: the 19-cell pattern minus that one cell leaves 18.
		assertEquals(18, broken());
	}

	@Test
	void slowFallingFeatherFallingAndChickensBreakNothing() {
		LivingEntity slow = new LivingEntity(level, 0.6F);
		slow.effects.add(MobEffects.f_19591_);
		LivingEntity feather = new LivingEntity(level, 0.6F);
		ItemStack boots = new ItemStack();
		boots.enchantments.put(Enchantments.f_44967_, 1);
		feather.worn.put(EquipmentSlot.FEET, boots);
		// An entity with effect f_19591_, one with FEET boots carrying enchantment f_44967_ at
		// level 1, and a 0.4-wide Chicken each fall 20 onto fresh glass and must break none.
		for (LivingEntity entity : new LivingEntity[] {slow, feather, new Chicken(level)}) {
			fall(entity, 20);
			assertEquals(0, broken());
		}
	}

	@Test
	void everyTierCountsAPlayersSmash() {
		ServerPlayer player = new ServerPlayer(level, server);
		float[] distances = {20, 10, 5, 3};
		for (int i = 0; i < distances.length; i++) {
			fall(player, distances[i]);
			// Distances 20, 10, 5 and 3 expect counts 1, 2, 3 and 3, since the fall of 3 breaks
			// nothing and adds nothing; no tick runs between falls, so the timer still reads 60.
			assertEquals(Math.min(i + 1, 3), variables(player).SmashCount);
			assertEquals(60, variables(player).SmashTimer);
		}
		LivingEntity mob = new LivingEntity(level, 0.6F);
		fall(mob, 20);
		// A plain LivingEntity is not a Player, so it has no variables at all.
		assertNull(variables(mob));
	}

	@Test
	void endTicksCountTheTimerDownAndClearTheCountAtZero() {
		ServerPlayer player = new ServerPlayer(level, server);
		variables(player).SmashCount = 5;
		variables(player).SmashTimer = 2;
		tick(player, TickEvent.Phase.START);
		assertEquals(2, variables(player).SmashTimer);
		tick(player, TickEvent.Phase.END);
		assertEquals(1, variables(player).SmashTimer);
		assertEquals(5, variables(player).SmashCount);
		// The count is kept while the timer reads 1 and cleared on the tick that reaches 0.
		tick(player, TickEvent.Phase.END);
		assertEquals(0, variables(player).SmashTimer);
		assertEquals(0, variables(player).SmashCount);
	}

	@Test
	void thirtySmashesInARowEarnTheAdvancement() {
		ServerPlayer player = new ServerPlayer(level, server);
		Advancement advancement = server.m_129889_().m_136041_(new ResourceLocation("smashify:smash_and_pass"));
		// Each fall of 5 should break one block and reset the timer, so the one end tick per fall
		// never lets the count lapse; the advancement must be done after the 30th fall and not
		// before.
		for (int i = 1; i <= 30; i++) {
			fall(player, 5);
			tick(player, TickEvent.Phase.END);
			assertEquals(i == 30, player.m_8960_().m_135996_(advancement).m_8193_());
		}
	}

	@Test
	void syncSendsTheCountAndTimerToTheClientPlayer() {
		// Registers the sync message on the shared channel; sends reach the handler only while
		// Minecraft's f_91074_ holds a client player.
		new SmashifyMod();
		Player client = new Player(level);
		Minecraft.m_91087_().f_91074_ = client;
		try {
			ServerPlayer player = new ServerPlayer(level, server);
			fall(player, 5);
			tick(player, TickEvent.Phase.END);
			tick(player, TickEvent.Phase.END);
			assertEquals(variables(player).SmashCount, variables(client).SmashCount);
			assertEquals(variables(player).SmashTimer, variables(client).SmashTimer);
		} finally {
			// Cleared in finally so syncs from later tests are not delivered to this client
			// player.
			Minecraft.m_91087_().f_91074_ = null;
		}
	}
}
