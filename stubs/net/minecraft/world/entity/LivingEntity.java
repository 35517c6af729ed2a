// Stand-in: hurt goes through Forge's attack and damage events.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;

public class LivingEntity {
    private final Level level;
    public UUID uuid = UUID.randomUUID();
    public double x, y, z;
    public float health = 20;
    public boolean dead;
    public int fireSeconds;
    public final RandomSource random = new RandomSource();
    public ItemStack[] hands = { ItemStack.f_41583_, ItemStack.f_41583_ };
    public HumanoidArm mainArm = HumanoidArm.RIGHT;
    public final List<MobEffectInstance> effects = new ArrayList<>();
    public LivingEntity(Level level) { this.level = level; level.entities.add(this); }

    public Level m_9236_() { return level; }
    public UUID m_20148_() { return uuid; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    /**
     * A fixed 1.8, whatever the entity.
     */
    public float m_20206_() { return 1.8F; }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public AABB m_20191_() { return new AABB(x - .3, y, z - .3, x + .3, y + m_20206_(), z + .3); }
    public double m_20280_(LivingEntity o) { return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z); }
    public RandomSource m_217043_() { return random; }
    public DamageSource.Sources m_269291_() { return new DamageSource.Sources(); }
    public void m_20254_(int seconds) { fireSeconds = seconds; }
    public boolean m_7292_(MobEffectInstance effect) { return effects.add(effect); }
    public ItemStack m_21205_() { return hands[0]; }
    public HumanoidArm m_5737_() { return mainArm; }
    public Object m_7655_() { return "main_hand"; }
    public void m_21190_(Object hand) { }
    public boolean m_6084_() { return health > 0; }
    public void m_21153_(float health) { this.health = Math.max(0, health); }
    /**
     * Only sets the flag; Minecraft's die also posts a death event and drops loot.
     */
    public void m_6667_(DamageSource source) { dead = true; }

    /**
     * Skips Minecraft's hurt event, armor, absorption and invulnerability ticks: the amount goes
     * straight to the damage event, then to health.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (level.f_46443_ || MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source))) return false;
        var event = new LivingDamageEvent(this, source, amount);
        MinecraftForge.EVENT_BUS.post(event);
        m_21153_(health - event.getAmount());
        if (health == 0) m_6667_(source);
        return true;
    }
}
