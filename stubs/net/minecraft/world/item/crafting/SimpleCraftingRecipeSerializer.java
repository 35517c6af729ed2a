// Stand-in.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

public record SimpleCraftingRecipeSerializer<T>(Factory<T> constructor) implements RecipeSerializer<T> {
    public interface Factory<T> { T create(ResourceLocation id, CraftingBookCategory category); }
    /**
     * Ignores the JSON's category and always uses MISC.
     */
    public T fromJson(ResourceLocation id, com.google.gson.JsonObject json) { return constructor.create(id, CraftingBookCategory.MISC); }
}
