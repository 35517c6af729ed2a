// Stand-in: a grid of stacks.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public record CraftingContainer(int width, int height, ItemStack... items) {
    public int m_6643_() { return items.length; }
    /**
     * Out of range throws here; Minecraft returns an empty stack.
     */
    public ItemStack m_8020_(int slot) { return items[slot]; }
}
