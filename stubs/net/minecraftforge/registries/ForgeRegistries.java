// Stand-in: registries of entries by id.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

/**
 * Nothing in this stub fills the entries map, unlike Forge registries.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<net.minecraft.world.item.Item> ITEMS = new IForgeRegistry<>();
    public static final IForgeRegistry<net.minecraft.world.item.enchantment.Enchantment> ENCHANTMENTS = new IForgeRegistry<>();
    public static final IForgeRegistry<net.minecraft.world.item.crafting.RecipeSerializer<?>> RECIPE_SERIALIZERS = new IForgeRegistry<>();

    public static class IForgeRegistry<T> {
        final Map<ResourceLocation, T> entries = new LinkedHashMap<>();
        public T getValue(ResourceLocation id) { return entries.get(id); }
    }
}
