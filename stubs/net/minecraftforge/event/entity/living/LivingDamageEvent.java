// Stand-in.
package net.minecraftforge.event.entity.living;

/**
 * The amount is fixed: no setter and no cancelling.
 */
public record LivingDamageEvent(net.minecraft.world.entity.LivingEntity getEntity, net.minecraft.world.damagesource.DamageSource getSource, float getAmount) { }
