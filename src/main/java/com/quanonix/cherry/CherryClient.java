/*
 * Client half of a timed-note game played with the held item. The static fields mirror the last
 * state the server sent through receive. The tick handler polls F, SPACE and the left mouse button
 * directly from GLFW and sends Action packets with codes 0, 2 and 1. While bass mode is on, attack
 * key events are cancelled, holders are posed with a crossbow grip, and hud draws a five-line
 * staff with a note that slides toward a hit marker as dueNanos approaches. It also spawns a ring
 * of wisps when the streak grows, and ambient wisps when the item is worn as a curio.
 */
package com.quanonix.cherry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

import team.lodestar.lodestone.registry.common.particle.LodestoneParticleRegistry;
import team.lodestar.lodestone.systems.particle.builder.WorldParticleBuilder;

import top.theillusivec4.curios.api.CuriosApi;

@Mod.EventBusSubscriber(modid = CherryBomberMod.ID, value = Dist.CLIENT)
public final class CherryClient {
    /**
     * F flips this locally before the server replies, and receive then overwrites it.
     */
    private static boolean bass;
    private static boolean active;
    private static int hits;
    /**
     * A value of -1 means there is no lane, and hud draws a note only for lanes 0 to 3.
     */
    private static int note = -1;
    /**
     * This is an absolute System.nanoTime deadline, so hud can animate between server syncs.
     */
    private static long dueNanos;
    /**
     * These hold the last pressed state of F (index 0) and SPACE (index 1), so only press edges
     * act.
     */
    private static final boolean[] prev = new boolean[2];
    private static boolean mousePrev;

    public static IClientItemExtensions itemExtensions() {
        return new IClientItemExtensions() {
            private final CherryRenderer renderer = new CherryRenderer(
                    Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return renderer;
            }
        };
    }

    public static void receive(CherryNetwork.State state) {
        // This comparison must run before hits is overwritten below. Going from 4 to 5 hits draws
        // 20 wisps spaced π/10 apart on a radius-5 circle, while a reset or an unchanged count
        // draws nothing.
        if (state.active() && state.hits() > hits && Minecraft.m_91087_().f_91074_ != null) {
            LocalPlayer p = Minecraft.m_91087_().f_91074_;
            for (int i = 0; i < 20; i++) {
                double a = i * Math.PI / 10.0;
                WorldParticleBuilder.create(LodestoneParticleRegistry.WISP_PARTICLE)
                        .setLifetime(14)
                        .spawn(p.m_9236_(), p.m_20185_() + 5.0 * Math.cos(a), p.m_20186_() + 0.6, p.m_20189_() + 5.0 * Math.sin(a));
            }
        }
        bass = state.bass();
        active = state.active();
        hits = state.hits();
        note = state.note();
        // delay is in ticks (50 ms each)
        dueNanos = System.nanoTime() + state.delay() * 50_000_000L;
    }

    private static boolean held(Minecraft mc) {
        // Only the main hand is checked.
        return mc.f_91074_ != null && mc.f_91074_.m_21205_().m_150930_(CherryBomberMod.CHERRY_BOMBER.get());
    }

    @SubscribeEvent
    public static void interaction(InputEvent.InteractionKeyMappingTriggered event) {
        // In bass mode the attack trigger is cancelled and the arm does not swing, so left clicks
        // reach the server only through the tick handler's code-1 packet.
        if (held(Minecraft.m_91087_()) && bass && event.isAttack()) {
            event.setCanceled(true);
            event.setSwingHand(false);
        }
    }

    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.START) return;
        Minecraft mc = Minecraft.m_91087_();

        // On every eighth game tick, if a Curios slot holds the item, one wisp appears at a random
        // angle on a 0.6-block circle.
        if (mc.f_91074_ != null && mc.f_91073_ != null && mc.f_91073_.m_46467_() % 8 == 0L) {
            boolean equipped = CuriosApi.getCuriosInventory(mc.f_91074_)
                    .map(h -> h.isEquipped(CherryBomberMod.CHERRY_BOMBER.get()))
                    .orElse(false);
            if (equipped) {
                double angle = mc.f_91073_.f_46441_.m_188500_() * Math.PI * 2.0;
                WorldParticleBuilder.create(LodestoneParticleRegistry.WISP_PARTICLE)
                        .setLifetime(16)
                        .spawn(mc.f_91073_, mc.f_91074_.m_20185_() + 0.6 * Math.cos(angle),
                                mc.f_91074_.m_20186_() + 0.7, mc.f_91074_.m_20189_() + 0.6 * Math.sin(angle));
            }
        }

        // With no player, an open screen or the item not in hand, the edge trackers are cleared. A
        // key or button still held when input resumes then counts as a fresh press.
        if (mc.f_91074_ == null || mc.f_91080_ != null || !held(mc)) {
            for (int i = 0; i < prev.length; i++) {
                prev[i] = false;
            }
            mousePrev = false;
            return;
        }
        // Keys are read from the window, not through key mappings, so F and SPACE stay fixed
        // whatever the bindings are.
        long window = mc.m_91268_().m_85439_();
        // F toggles bass mode, SPACE plays a note
        int[] keys = {GLFW.GLFW_KEY_F, GLFW.GLFW_KEY_SPACE};
        for (int i = 0; i < keys.length; i++) {
            boolean down = GLFW.glfwGetKey(window, keys[i]) == GLFW.GLFW_PRESS;
            if (down && !prev[i]) {
                if (i == 0) {
                    // F clears active at once and sends code 0. The empty loop drains queued
                    // clicks of mapping f_92093_, so they do not fire afterwards.
                    bass = !bass;
                    active = false;
                    CherryNetwork.CHANNEL.sendToServer(new CherryNetwork.Action(0, 0));
                    while (mc.f_91066_.f_92093_.m_90859_()) { }
                } else if (bass && active) {
                    CherryNetwork.CHANNEL.sendToServer(new CherryNetwork.Action(2, 0));
                }
            }
            prev[i] = down;
        }

        if (bass && active) {
            // During a session, mapping f_92089_ is forced up and its queued clicks are drained on
            // every tick, which keeps it inert until the session ends.
            mc.f_91066_.f_92089_.m_7249_(false);
            while (mc.f_91066_.f_92089_.m_90859_()) { }
        }

        boolean mouse = GLFW.glfwGetMouseButton(window, GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS;
        // A left click sends code 1 on every new press in bass mode, whether or not a session is
        // running.
        if (bass && mouse && !mousePrev) {
            CherryNetwork.CHANNEL.sendToServer(new CherryNetwork.Action(1, 0));
        }
        mousePrev = mouse;
    }

    @SubscribeEvent
    public static void playerPose(RenderPlayerEvent.Pre event) {
        ItemStack held = event.getEntity().m_21205_();
        // This applies to any rendered player, not only the local one, whose main-hand stack has a
        // true BassMode flag.
        if (!held.m_150930_(CherryBomberMod.CHERRY_BOMBER.get()) || !held.m_41782_() || !held.m_41783_().m_128471_("BassMode")) return;
        PlayerModel<AbstractClientPlayer> model = event.getRenderer().m_7200_();
        // The main arm gets CROSSBOW_HOLD and the other arm is set to EMPTY.
        if (event.getEntity().m_5737_() == HumanoidArm.RIGHT) {
            model.f_102816_ = HumanoidModel.ArmPose.CROSSBOW_HOLD;
            model.f_102815_ = HumanoidModel.ArmPose.EMPTY;
        } else {
            model.f_102815_ = HumanoidModel.ArmPose.CROSSBOW_HOLD;
            model.f_102816_ = HumanoidModel.ArmPose.EMPTY;
        }
    }

    @SubscribeEvent
    public static void hud(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        // Nothing is drawn when f_92062_ is set or a screen is open.
        if (!held(mc) || !bass || mc.f_91066_.f_92062_ || mc.f_91080_ != null) return;
        GuiGraphics g = event.getGuiGraphics();
        int cx = mc.m_91268_().m_85445_() / 2;
        int y = mc.m_91268_().m_85446_() - 86;
        g.m_280509_(cx - 75, y - 16, cx + 75, y + 42, 0xD0150917);
        for (int l = 0; l < 5; l++) g.m_280509_(cx - 62, y + l * 7, cx + 62, y + l * 7 + 1, 0xFFEC9CBA);
        int tx = cx - 35;
        g.m_280509_(tx - 10, y - 2, tx + 11, y + 31, 0x6644FF8A);
        g.m_280509_(tx - 1, y - 6, tx + 2, y + 35, 0xFF8CFFAE);
        g.m_280056_(mc.f_91062_, "HIT", tx - 8, y - 15, 0xFF8CFFAE, false);
        if (active && note >= 0 && note < 4) {
            // The value of until is the ticks left before the note is due, and it goes negative
            // once the note is late. At 1.5 pixels per tick, clamped to -25..90, a note 20 ticks
            // away sits 30 pixels right of the marker, and one 60 ticks away stops at 90.
            double until = (dueNanos - System.nanoTime()) / 50_000_000.0;
            int nx = tx + (int) Math.max(-25, Math.min(90, until * 1.5));
            // Lane n is drawn centred in the gap between staff lines n and n+1.
            int ly = y + 4 + note * 7;
            g.m_280509_(nx - 4, ly - 4, nx + 5, ly + 5, 0xFFFF527D);
            g.m_280056_(mc.f_91062_, "SPACE", nx - 14, ly - 13, 0xFFFFFFFF, false);
        }
        g.m_280056_(mc.f_91062_, active ? ("SPACE  •  Streak " + hits + "/100") : "Click to start  •  SPACE to play", cx - 66, y + 33, 0xFFFFFFFF, false);
    }
}
