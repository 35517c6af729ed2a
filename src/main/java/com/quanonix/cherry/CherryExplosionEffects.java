/*
 * Two Forge handlers tied to the held item. On the server, when a player holding the item deals
 * positive damage of type f_268464_, one hit in four adds an explosion particle and a sound of
 * slightly random pitch, and deals another 25 damage to the target. A player holding the item in
 * the main hand has attacks whose source carries tag f_268415_ cancelled before they apply.
 */
package com.quanonix.cherry;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class CherryExplosionEffects {
    private static final float EXPLOSION_DAMAGE = 25.0F;

    @SubscribeEvent
    public static void onCherryBomberHit(LivingDamageEvent event) {
        if (event.getEntity().m_9236_().f_46443_) {
            return;
        }
        // A hit with zero or negative damage, or one not caused by a player, never triggers the
        // bonus.
        if (event.getAmount() <= 0.0F) {
            return;
        }
        if (!(event.getSource().m_7639_() instanceof ServerPlayer player)) {
            return;
        }
        if (!event.getSource().m_276093_(DamageTypes.f_268464_)) {
            return;
        }
        if (!player.m_21205_().m_150930_(CherryBomberMod.CHERRY_BOMBER.get())) {
            return;
        }
        // one in four melee hits explodes
        if (player.m_217043_().m_188503_(4) != 0) {
            return;
        }
        LivingEntity target = event.getEntity();
        ServerLevel level = player.m_284548_();
        level.m_8767_(ParticleTypes.f_123812_, target.m_20185_(), target.m_20186_() + target.m_20206_() * 0.5, target.m_20189_(), 1, 0.0, 0.0, 0.0, 0.0);
        level.m_5594_(null, target.m_20183_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 1.0F, 0.9F + player.m_217043_().m_188501_() * 0.2F);
        // The flat 25 is added on top of the hit that triggered it, whatever that hit's amount
        // was.
        target.m_6469_(player.m_269291_().m_269036_(player, player), EXPLOSION_DAMAGE);
    }

    @SubscribeEvent
    public static void protectWielder(LivingAttackEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        // Only sources with this tag are blocked, and only while the item is in the main hand, so
        // other damage still applies.
        if (!event.getSource().m_269533_(DamageTypeTags.f_268415_)) {
            return;
        }
        if (player.m_21205_().m_150930_(CherryBomberMod.CHERRY_BOMBER.get())) {
            event.setCanceled(true);
        }
    }
}
