// Stand-in for the game's Chicken.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Chicken extends LivingEntity {
	public Chicken(Level level) {
		super(level, 0.4F);
	}
}
