// The host's part, as Forge and Minecraft do it for this mod: load the mods, one world, the game loop.
package example;

import static com.quanonix.cherry.CherryBomberMod.*;

import java.util.*;
import com.quanonix.cherry.*;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;

public final class Example {
    /** Constructs the mods, fills the registries, registers client subscribers, builds two tabs. */
    public static List<BuildCreativeModeTabContentsEvent> load() {
        // Mods are built before RegisterEvent is posted, since a DeferredRegister fills the
        // registry only when that event reaches the listener it added; otherwise
        // CHERRY_BOMBER.get() would give null.
        new renegademk2.RenegadeMod();
        new CherryBomberMod();
        var modBus = net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus();
        modBus.post(new DeferredRegister.RegisterEvent());
        // CherryClient joins the Forge bus only if its annotation lists the CLIENT dist; its
        // @SubscribeEvent methods are then invoked with no instance, so they must be static.
        if (List.of(CherryClient.class.getAnnotation(Mod.EventBusSubscriber.class).value()).contains(net.minecraftforge.api.distmarker.Dist.CLIENT))
            net.minecraftforge.common.MinecraftForge.EVENT_BUS.register(CherryClient.class);
        // Listeners fill each tab's empty list, and main prints the counts.
        var tabs = List.of(new BuildCreativeModeTabContentsEvent(new ResourceKey(new ResourceLocation("renegademk2", "gxgcraft")), new ArrayList<>()),
                new BuildCreativeModeTabContentsEvent(new ResourceKey(new ResourceLocation("minecraft", "combat")), new ArrayList<>()));
        tabs.forEach(modBus::post);
        return tabs;
    }

    /** A server whose one player holds a Cherry Bomber, and that player's client. */
    public static ServerPlayer world(Minecraft.Window window) {
        var player = new ServerPlayer(new net.minecraft.server.MinecraftServer());
        player.hands[0] = new net.minecraft.world.item.ItemStack(CHERRY_BOMBER.get(), 1);
        // Sharing the uuid lets sendToServer find this server player, and sharing the hands array
        // makes a client-side swap visible to the server player.
        var local = new Minecraft(window).f_91074_;
        local.uuid = player.uuid;
        local.hands = player.hands;
        return player;
    }

    public static void main(String[] args) throws Exception {
        var window = new Minecraft.Window(854, 480);
        var tabs = load();
        var player = world(window);
        // This is the instance made in world, so world must run first.
        var mc = Minecraft.m_91087_();
        CHERRY_BOMBER.get().initializeClient(e -> e.getCustomRenderer());
        var gui = mc.renderGui();
        // The default is 200 ticks, or args[0]; with a 50 ms sleep after each, 200 ticks take
        // about ten seconds, and only the last frame is kept.
        for (int i = 0; i < (args.length > 0 ? Integer.parseInt(args[0]) : 200); i++, Thread.sleep(50)) {
            mc.tick();
            player.f_8924_.tickServer();
            gui = mc.renderGui();
        }
        javax.imageio.ImageIO.write(gui.image, "png", new java.io.File("target/example-gui.png"));
        System.out.println("registered: " + List.of(CHERRY_BOMBER.id(), HEAVY_CROWN.id(), HEAVY_CROWN_UPGRADE.id()) + "; in tabs " + tabs.stream().map(t -> t.getTabKey().m_135782_() + ": "
                + t.entries().size()).toList() + "; bass mode: " + CherryEvents.bass(player) + "; HUD: " + String.join(" | ", gui.strings));
    }
}
