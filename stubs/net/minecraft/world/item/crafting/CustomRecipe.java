// Stand-in, with the Recipe methods the host crafts through.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class CustomRecipe {
    /**
     * Id and category are dropped here; Minecraft keeps and returns them.
     */
    public CustomRecipe(net.minecraft.resources.ResourceLocation id, CraftingBookCategory category) { }
    public abstract boolean m_5818_(CraftingContainer container, Level level);
    public abstract ItemStack m_5874_(CraftingContainer container, RegistryAccess registry);
    public abstract boolean m_8004_(int width, int height);
    public abstract RecipeSerializer<?> m_7707_();
}
