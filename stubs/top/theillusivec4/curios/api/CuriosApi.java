// Stand-in: what each entity wears.
package top.theillusivec4.curios.api;

import java.util.*;
import net.minecraft.world.item.*;

public class CuriosApi {
    private static final Map<Object, Inventory> WORN = new WeakHashMap<>();
    /**
     * Always present; Curios gives empty for entities lacking its inventory.
     */
    public static Optional<Inventory> getCuriosInventory(Object entity) { return Optional.of(WORN.computeIfAbsent(entity, e -> new Inventory(new ArrayList<>()))); }

    public record Inventory(List<ItemStack> worn) {
        public boolean isEquipped(Item item) { return worn.stream().anyMatch(s -> s.m_150930_(item)); }
    }
}
