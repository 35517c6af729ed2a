// Stand-in.
package net.minecraft.world.item;

public class Item implements net.minecraft.world.level.ItemLike {
    public final int maxDamage;
    public final Rarity rarity;
    public Item(Properties properties) { maxDamage = properties.durability; rarity = properties.rarity; }
    public boolean m_6832_(ItemStack stack, ItemStack repairIngredient) { return false; }
    public void initializeClient(java.util.function.Consumer<net.minecraftforge.client.extensions.common.IClientItemExtensions> consumer) { }

    public static class Properties {
        private int durability;
        private Rarity rarity = Rarity.COMMON;
        public Properties m_41503_(int durability) { this.durability = durability; return this; }
        public Properties m_41497_(Rarity rarity) { this.rarity = rarity; return this; }
    }
}
