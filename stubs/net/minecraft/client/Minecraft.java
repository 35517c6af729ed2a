// Stand-in for the client, with a real GLFW window.
package net.minecraft.client;

import static org.lwjgl.glfw.GLFW.*;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.*;

public class Minecraft {
    private static Minecraft instance;
    public final Object f_91062_ = "font";
    public final Options f_91066_ = new Options();
    public final Level f_91073_ = new Level(true);
    public final LocalPlayer f_91074_ = new LocalPlayer(f_91073_);
    public Object f_91080_;
    private final Window window;

    public Minecraft(Window window) {
        this.window = window;
        instance = this;
        // Only F and space feed the two key mappings, whatever the options bind.
        glfwSetKeyCallback(window.m_85439_(), (w, key, scancode, action, mods) -> {
            var k = key == GLFW_KEY_F ? f_91066_.f_92093_ : key == GLFW_KEY_SPACE ? f_91066_.f_92089_ : null;
            if (k == null || action == GLFW_REPEAT) return;
            if (action == GLFW_PRESS) k.clicks++;
            k.m_7249_(action == GLFW_PRESS);
        });
    }

    public static Minecraft m_91087_() { return instance; }
    public Window m_91268_() { return window; }
    public ResourceManager m_91098_() { return new ResourceManager(); }
    /**
     * Null here, where Minecraft returns its model set and block-entity dispatcher.
     */
    public net.minecraft.client.model.geom.EntityModelSet m_167973_() { return null; }
    public net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher m_167982_() { return null; }

    /** One client tick: input, the tick event, the swap-hands key, the level's time. */
    public void tick() {
        glfwPollEvents();
        MinecraftForge.EVENT_BUS.post(new ClientTickEvent(Phase.START));
        while (f_91066_.f_92093_.m_90859_()) java.util.Collections.reverse(java.util.Arrays.asList(f_91074_.hands));
        f_91073_.gameTime++;
        MinecraftForge.EVENT_BUS.post(new ClientTickEvent(Phase.END));
    }

    public GuiGraphics renderGui() {
        var g = new GuiGraphics(window.m_85445_(), window.m_85446_());
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.client.event.RenderGuiEvent.Post(g));
        return g;
    }

    public static class Options {
        public boolean f_92062_;
        public final KeyMapping f_92089_ = new KeyMapping(), f_92093_ = new KeyMapping();
    }

    public static class KeyMapping {
        public boolean down;
        public int clicks;
        public void m_7249_(boolean down) { this.down = down; }
        public boolean m_90859_() { if (clicks == 0) return false; clicks--; return true; }
    }

    public record Window(long m_85439_, int m_85445_, int m_85446_) {
        public Window(int width, int height) { this(open(width, height), width, height); }
        private static long open(int width, int height) {
            if (!glfwInit()) throw new IllegalStateException("GLFW could not start");
            // No graphics context, unlike Minecraft's window.
            glfwWindowHint(GLFW_CLIENT_API, GLFW_NO_API);
            return glfwCreateWindow(width, height, "Cherry Bomber", 0, 0);
        }
    }
}
