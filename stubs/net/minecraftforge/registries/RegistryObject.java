// Stand-in.
package net.minecraftforge.registries;

public record RegistryObject<T>(net.minecraft.resources.ResourceLocation id, ForgeRegistries.IForgeRegistry<?> registry) {
    /**
     * Returns null where Forge throws.
     */
    @SuppressWarnings("unchecked")
    public T get() { return (T) registry.getValue(id); }
}
