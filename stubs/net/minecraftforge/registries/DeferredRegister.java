// Stand-in: the entries land in the registry when the mod bus posts RegisterEvent.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries.IForgeRegistry;

public record DeferredRegister<T>(IForgeRegistry<T> registry, String modid, Map<ResourceLocation, Supplier<? extends T>> entries) {
    public record RegisterEvent() { }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) { return new DeferredRegister<>(registry, modid, new LinkedHashMap<>()); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        var id = new ResourceLocation(modid, name);
        entries.put(id, supplier);
        return new RegistryObject<>(id, registry);
    }

    /**
     * Every RegisterEvent reruns all suppliers into this registry; Forge filters by registry key.
     */
    public void register(net.minecraftforge.eventbus.api.IEventBus bus) { bus.addListener((RegisterEvent e) -> entries.forEach((id, s) -> registry.entries.put(id, s.get()))); }
}
