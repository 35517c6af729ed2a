/*
 * A crafting recipe that takes one cherry bomber plus exactly five ingots of an item looked up by
 * id, and returns a copy of the bomber with Heavy Crown one level higher, up to 10. Matching and
 * assembling both go through findAxe, so the grid rules live in one place. Assembly keeps the
 * bomber's other enchantments.
 */
package com.quanonix.cherry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * If the registry has no item under INGOT_ID, findAxe fails every match. Inside findAxe, a second
 * bomber falls into the reject branch, and a slot holding several ingots counts as one ingot.
 */
public class HeavyCrownUpgradeRecipe extends CustomRecipe { private static final ResourceLocation INGOT_ID=new ResourceLocation("renegademk2","goontonium_ingot");

 public HeavyCrownUpgradeRecipe(ResourceLocation id,CraftingBookCategory c){super(id,c);}

 /**
  * Matches only when findAxe finds a valid grid and the level is below 10, so a bomber already at
  * 10 cannot be crafted further.
  */
 @Override public boolean m_5818_(CraftingContainer container,Level level){ItemStack bomber=findAxe(container);return !bomber.m_41619_()&&EnchantmentHelper.m_44843_(CherryBomberMod.HEAVY_CROWN.get(),bomber)<10;}

 /**
  * Copies the bomber, forces the count to 1, then rewrites its enchantment map with Heavy Crown at
  * level + 1. For example, a level 4 bomber plus five ingots yields level 5. The checks repeat
  * those in the match method, so an invalid grid still yields the empty stack.
  */
 @Override public ItemStack m_5874_(CraftingContainer container,RegistryAccess registry){ItemStack bomber=findAxe(container);if(bomber.m_41619_())return ItemStack.f_41583_;int level=EnchantmentHelper.m_44843_(CherryBomberMod.HEAVY_CROWN.get(),bomber);if(level>=10)return ItemStack.f_41583_;ItemStack out=bomber.m_41777_();out.m_41764_(1);Map<Enchantment,Integer> map=new HashMap<>(EnchantmentHelper.m_44831_(out));map.put(CherryBomberMod.HEAVY_CROWN.get(),level+1);EnchantmentHelper.m_44865_(map,out);return out;}

 /**
  * Six items need six slots, so a 2x2 grid (4 slots) is rejected while 2x3 and 3x3 grids pass.
  */
 @Override public boolean m_8004_(int width,int height){return width*height>=6;}

 /**
  * Links the recipe to the serializer registered as HEAVY_CROWN_UPGRADE.
  */
 @Override public RecipeSerializer<?> m_7707_(){return CherryBomberMod.HEAVY_CROWN_UPGRADE.get();}

 // the grid must hold one cherry bomber and exactly five ingots, nothing else
 private static ItemStack findAxe(CraftingContainer container){Item ingot=ForgeRegistries.ITEMS.getValue(INGOT_ID);if(ingot==null)return ItemStack.f_41583_;ItemStack bomber=ItemStack.f_41583_;int count=0;for(int i=0;i<container.m_6643_();i++){ItemStack s=container.m_8020_(i);if(s.m_41619_())continue;if(s.m_150930_(CherryBomberMod.CHERRY_BOMBER.get())&&bomber.m_41619_())bomber=s;else if(s.m_150930_(ingot))count++;else return ItemStack.f_41583_;}return count==5?bomber:ItemStack.f_41583_;} }
