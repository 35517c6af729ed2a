/*
 * Entry point for the mod, loaded through @Mod with ID. The static fields declare the item, the
 * enchantment and the recipe serializer in three deferred registers. The constructor attaches
 * those registers and a creative-tab listener to the mod event bus. It then registers the static
 * handlers of three classes on the Forge bus and sets up the network. Other classes read the
 * RegistryObject fields, so their get() calls depend on this registration having run.
 */
package com.quanonix.cherry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(CherryBomberMod.ID)
public class CherryBomberMod {
    public static final String ID = "gxgcherrybomber";

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ID);
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, ID);
    public static final DeferredRegister<RecipeSerializer<?>> RECIPES = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, ID);

    /**
     * The 6244 given to m_41503_ matches the first value returned by CherryBomberItem's TIER.
     */
    public static final RegistryObject<Item> CHERRY_BOMBER = ITEMS.register("cherry_bomber",
            () -> new CherryBomberItem(new Item.Properties().m_41503_(6244).m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Enchantment> HEAVY_CROWN = ENCHANTMENTS.register("heavy_crown", HeavyCrownEnchantment::new);

    public static final RegistryObject<RecipeSerializer<HeavyCrownUpgradeRecipe>> HEAVY_CROWN_UPGRADE =
            RECIPES.register("heavy_crown_upgrade", () -> new SimpleCraftingRecipeSerializer<>(HeavyCrownUpgradeRecipe::new));

    public CherryBomberMod() {
        // The registers are attached in the constructor, which the loader calls for the @Mod
        // class, so they are on the bus before its registration events fire.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ITEMS.register(modBus);
        ENCHANTMENTS.register(modBus);
        RECIPES.register(modBus);
        modBus.addListener(this::addCreativeContents);
        // Passing Class objects registers only the static @SubscribeEvent methods of these
        // classes.
        MinecraftForge.EVENT_BUS.register(CherryEvents.class);
        MinecraftForge.EVENT_BUS.register(HeavyCrownEffects.class);
        MinecraftForge.EVENT_BUS.register(CherryExplosionEffects.class);
        CherryNetwork.register();
    }

    private void addCreativeContents(BuildCreativeModeTabContentsEvent event) {
        // The item is added only to the tab whose key has exactly this namespace and path, and
        // every other tab is left as it is.
        if (event.getTabKey().m_135782_().equals(new ResourceLocation("renegademk2", "gxgcraft"))) {
            event.m_246326_(CHERRY_BOMBER.get());
        }
    }
}
