/*
 * Builds an axe that is also a Curios item, backed by one anonymous Tier shared by every instance,
 * and passes its client rendering to CherryClient.itemExtensions. Repair is accepted only with the
 * same item, Items.f_42401_, that the tier names as its ingredient.
 */
package com.quanonix.cherry;

import java.util.function.Consumer;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class CherryBomberItem extends AxeItem implements ICurioItem {
    private static final Tier TIER = new Tier() {
        public int m_6609_() { return 6244; }
        public float m_6624_() { return 8.0F; }
        public float m_6631_() { return 3.0F; }
        public int m_6604_() { return 3; }
        public int m_6601_() { return 10; }
        public Ingredient m_6282_() { return Ingredient.m_43929_(Items.f_42401_); }
    };

    public CherryBomberItem(Item.Properties properties) {
        super(TIER, 7.0F, -3.0F, properties);
    }

    @Override
    public boolean m_6832_(ItemStack stack, ItemStack repairIngredient) {
        return repairIngredient.m_150930_(Items.f_42401_);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // Each call builds a new extension object, and with it a new CherryRenderer.
        consumer.accept(CherryClient.itemExtensions());
    }
}
