// Stand-in.
package net.minecraft.world.item.crafting;

public interface RecipeSerializer<T> {
    T fromJson(net.minecraft.resources.ResourceLocation id, com.google.gson.JsonObject json);
}
