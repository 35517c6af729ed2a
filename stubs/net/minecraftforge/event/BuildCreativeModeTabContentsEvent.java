// Stand-in: one tab's entries.
package net.minecraftforge.event;

public record BuildCreativeModeTabContentsEvent(net.minecraft.resources.ResourceKey getTabKey, java.util.List<net.minecraft.world.level.ItemLike> entries) {
    public void m_246326_(net.minecraft.world.level.ItemLike item) { entries.add(item); }
}
