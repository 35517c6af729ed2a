// Stand-in for the GXG Craft mod (renegademk2): it registers the goontonium ingot.
package renegademk2;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.*;

public class RenegadeMod {
    public RenegadeMod() {
        var items = DeferredRegister.create(ForgeRegistries.ITEMS, "renegademk2");
        items.register("goontonium_ingot", () -> new Item(new Item.Properties()));
        items.register(net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus());
    }
}
