/*
 * Declares the Heavy Crown enchantment for the main hand, restricted to the cherry bomber, with
 * ten levels that HeavyCrownUpgradeRecipe raises one at a time.
 */
package com.quanonix.cherry;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class HeavyCrownEnchantment extends Enchantment { public HeavyCrownEnchantment(){super(Rarity.VERY_RARE,EnchantmentCategory.BREAKABLE,new EquipmentSlot[]{EquipmentSlot.MAINHAND});}
 /**
  * The 10 returned first matches the level cap in the upgrade recipe and the level-10 branch in
  * HeavyCrownEffects. Both cost methods return 1 for every level, and the item check accepts only
  * the cherry bomber.
  */
 @Override public int m_6586_(){return 10;} @Override public int m_6183_(int l){return 1;} @Override public int m_6175_(int l){return 1;} @Override public boolean m_6081_(ItemStack s){return s.m_150930_(CherryBomberMod.CHERRY_BOMBER.get());} @Override public boolean m_6591_(){return true;} @Override public boolean m_6594_(){return false;} @Override public boolean m_6592_(){return false;} }
