/*
 * Reacts to damage of one damage type dealt on the server by a player whose main-hand cherry
 * bomber carries Heavy Crown. At level 10, a 1-in-1000 roll sets the target's health to 0, grants
 * an advancement criterion if the advancement exists, and sends a rainbow message. When that roll
 * fails or the level is lower, a level-based percent roll applies a few distinct random effects
 * instead.
 */
package com.quanonix.cherry;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.Advancement;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * EFFECT_CHANCE is the percent chance per hit, indexed by enchantment level. STATUS slot 2 is null
 * because that slot sets the target on fire instead. onDamage picks count distinct slots from 0-6
 * with a partial Fisher-Yates shuffle. For example, level 6 gives a 35% chance and a cap of 3, so
 * 1 to 3 slots apply, each effect lasting 100 ticks at amplifier 0.
 */
public final class HeavyCrownEffects { private static final int[] EFFECT_CHANCE={0,5,10,20,25,30,35,40,45,50,55}; private static final MobEffect[] STATUS={MobEffects.f_19614_,MobEffects.f_19615_,null,MobEffects.f_19597_,MobEffects.f_19604_,MobEffects.f_19599_,MobEffects.f_19610_}; private static final ChatFormatting[] RAINBOW={ChatFormatting.RED,ChatFormatting.GOLD,ChatFormatting.YELLOW,ChatFormatting.GREEN,ChatFormatting.AQUA,ChatFormatting.BLUE,ChatFormatting.LIGHT_PURPLE};
 // at max level a 1-in-1000 instant kill, otherwise a level-based chance to apply 1..cap distinct random effects (slot 2 sets the target on fire)
 @SubscribeEvent public static void onDamage(LivingDamageEvent e){if(e.getEntity().m_9236_().f_46443_||e.getAmount()<=0||!e.getSource().m_276093_(DamageTypes.f_268464_)||!(e.getSource().m_7639_()instanceof ServerPlayer p))return;int level=EnchantmentHelper.m_44843_(CherryBomberMod.HEAVY_CROWN.get(),p.m_21205_());if(!p.m_21205_().m_150930_(CherryBomberMod.CHERRY_BOMBER.get())||level<=0)return;LivingEntity target=e.getEntity();if(level==10&&target.m_6084_()&&target.m_217043_().m_188503_(1000)==0){target.m_21153_(0);target.m_6667_(e.getSource());Advancement a=p.f_8924_.m_129889_().m_136041_(new ResourceLocation(CherryBomberMod.ID,"get_moomd_on_liberal"));if(a!=null)p.m_8960_().m_135988_(a,"instant_kill");rainbowMessage(p);return;}if(target.m_217043_().m_188503_(100)>=EFFECT_CHANCE[level])return;int cap=level==10?5:level>=6?3:level>=4?2:1;int count=1+target.m_217043_().m_188503_(cap);int[] order={0,1,2,3,4,5,6};for(int i=0;i<count;i++){int j=i+target.m_217043_().m_188503_(order.length-i);int tmp=order[i];order[i]=order[j];order[j]=tmp;if(order[i]==2)target.m_20254_(5);else target.m_7292_(new MobEffectInstance(STATUS[order[i]],100,0));}}
 /**
  * Each character gets its own bold component coloured by cycling RAINBOW, so the 13 characters of
  * the text use the 7 colours and restart at red from the eighth.
  */
 private static void rainbowMessage(ServerPlayer p){MutableComponent c=Component.m_237119_();String text="INSTANT KILL!";for(int i=0;i<text.length();i++)c.m_7220_(Component.m_237113_(text.substring(i,i+1)).m_130944_(RAINBOW[i%RAINBOW.length],ChatFormatting.BOLD));p.f_8924_.m_6846_().m_240416_(c,false);} }
