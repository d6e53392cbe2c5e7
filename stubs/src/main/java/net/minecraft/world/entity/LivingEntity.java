// Stand-in for the game's LivingEntity: its effects and worn items.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
	/**
	 * Effects here carry no duration or amplifier and never expire, unlike the game's effect
	 * instances.
	 */
	public final Set<MobEffect> effects = new HashSet<>();
	public final Map<EquipmentSlot, ItemStack> worn = new HashMap<>();

	public LivingEntity(Level level, float width) {
		super(level, width);
	}

	public boolean m_21023_(MobEffect effect) {
		return effects.contains(effect);
	}

	public ItemStack m_6844_(EquipmentSlot slot) {
		return worn.getOrDefault(slot, ItemStack.f_41583_);
	}
}
