// Stand-in: item, count, damage, a tag of booleans, and enchantments.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    public final Item item;
    public int count, damage;
    private Tag tag;
    public Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public boolean m_150930_(Item other) { return !m_41619_() && item == other; }
    public void m_41764_(int count) { this.count = count; }
    public boolean m_41782_() { return tag != null; }
    public Tag m_41783_() { return tag; }
    public Tag m_41784_() { return tag == null ? tag = new Tag(new HashMap<>()) : tag; }

    public <T extends net.minecraft.world.entity.LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Unbreaking and creative mode are ignored, unlike Minecraft.
        if (m_41619_() || item.maxDamage == 0 || (damage += amount) < item.maxDamage) return;
        onBroken.accept(entity);
        count--;
        damage = 0;
    }

    public ItemStack m_41777_() {
        var copy = new ItemStack(item, count);
        copy.damage = damage;
        if (tag != null) copy.m_41784_().values.putAll(tag.values);
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    /**
     * Holds only booleans, unlike Minecraft's compound tag.
     */
    public record Tag(Map<String, Boolean> values) {
        public void m_128379_(String key, boolean value) { values.put(key, value); }
        public boolean m_128471_(String key) { return values.getOrDefault(key, false); }
    }
}
