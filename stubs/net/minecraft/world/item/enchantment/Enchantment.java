// Stand-in.
package net.minecraft.world.item.enchantment;

public abstract class Enchantment {
    public enum Rarity { VERY_RARE }
    /**
     * Arguments are dropped here; Minecraft stores rarity, category and slots.
     */
    protected Enchantment(Rarity rarity, EnchantmentCategory category, net.minecraft.world.entity.EquipmentSlot[] slots) { }
    public abstract int m_6586_();
    public abstract int m_6183_(int level);
    public abstract int m_6175_(int level);
    public abstract boolean m_6081_(net.minecraft.world.item.ItemStack stack);
    public abstract boolean m_6591_();
    public abstract boolean m_6594_();
    public abstract boolean m_6592_();
}
