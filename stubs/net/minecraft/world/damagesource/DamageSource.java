// Stand-in: damage type and the entity it comes from.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

public record DamageSource(String type, LivingEntity m_7639_) {
    public boolean m_276093_(String type) { return this.type.equals(type); }
    /**
     * Only the one tag is known, and only player explosions carry it.
     */
    public boolean m_269533_(String tag) { return tag.equals(net.minecraft.tags.DamageTypeTags.f_268415_) && type.equals("player_explosion"); }

    public static class Sources {
        public DamageSource m_269036_(LivingEntity source, LivingEntity attacker) { return new DamageSource("player_explosion", attacker); }
        public DamageSource m_269075_(LivingEntity player) { return new DamageSource(DamageTypes.f_268464_, player); }
    }
}
