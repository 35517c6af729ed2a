// Stand-in.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19597_ = new MobEffect("slowness"), f_19599_ = new MobEffect("mining_fatigue"), f_19604_ = new MobEffect("nausea"),
            f_19610_ = new MobEffect("blindness"), f_19614_ = new MobEffect("poison"), f_19615_ = new MobEffect("wither");
}
