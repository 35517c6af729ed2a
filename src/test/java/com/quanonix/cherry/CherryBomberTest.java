/*
 * Exercises the cherry bomber mod through a client and server built by Example, checking
 * registries, HUD text, particles, sounds, health, the player's done set and chat. Keyboard and
 * mouse input is real: an AWT robot presses keys over a GLFW window, and each test then ticks the
 * client or the server. The window, robot and creative-tab events are built once for the class,
 * while every test gets a fresh player and client. Random outcomes are pinned by finding a seed
 * with seed() and setting it on an entity's random, so the mod's draws must come in the order each
 * predicate expects.
 */
package com.quanonix.cherry;

import static com.quanonix.cherry.CherryBomberMod.*;
import static net.minecraft.ChatFormatting.*;
import static net.minecraft.client.model.HumanoidModel.ArmPose.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import java.util.*;
import java.util.function.Predicate;
import example.Example;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;

class CherryBomberTest {
    /**
     * The HUD ends with this text while no run is going: right after send(0), and again after an
     * off-time or late note ends a run.
     */
    static final String START = "Click to start  •  SPACE to play";
    /**
     * Filled once by Example.load; loadsAndRegisters expects exactly two events, the first holding
     * only the bomber and the second empty.
     */
    static List<net.minecraftforge.event.BuildCreativeModeTabContentsEvent> tabs;
    static Minecraft.Window window;
    static java.awt.Robot robot;
    ServerPlayer player;
    Minecraft mc;

    /**
     * Runs once for the class, so window, tabs and robot outlive every test, while player and mc
     * are replaced in world() before each one.
     */
    @BeforeAll static void load() throws Exception {
        window = new Minecraft.Window(320, 240);
        tabs = Example.load();
        robot = new java.awt.Robot();
        robot.mouseMove(100, 100);
    }

    @BeforeEach void world() {
        player = Example.world(window);
        mc = Minecraft.m_91087_();
        // Comes last because it needs the player just built.
        CherryNetwork.sync(player, false, false, 0, 0, -1);
    }

    /** Key (0: left button) down or up in the window, then a client tick. */
    void key(int key, boolean down) {
        // 16 is AWT's BUTTON1_MASK, the left button. Key codes go to the robot unchanged, which
        // works because GLFW's codes for letters and space equal AWT's (F is 70, SPACE 32).
        if (key == 0) { if (down) robot.mousePress(16); else robot.mouseRelease(16); } else if (down) robot.keyPress(key); else robot.keyRelease(key);
        // Waits until GLFW reports the wanted state (1 pressed, 0 released), polling every 10 ms
        // for at most 300 tries, about 3 seconds; if the state never comes it goes on and ticks
        // anyway.
        for (int i = 0; i < 300 && (key == 0 ? glfwGetMouseButton(window.m_85439_(), 0) : glfwGetKey(window.m_85439_(), key)) != (down ? 1 : 0); i++) { robot.delay(10); glfwPollEvents(); }
        mc.tick();
    }

    /**
     * Two client ticks, one with the key down and one with it up.
     */
    void press(int key) { key(key, true); key(key, false); }
    /**
     * Bypasses the input path; in these tests kind 0 switches bass mode, 1 starts a run and 2
     * plays a note, as the HUD checks after each send show.
     */
    void send(int kind) { CherryNetwork.CHANNEL.sendToServer(new CherryNetwork.Action(kind, 0)); }
    void ticks(int n) { for (int i = 0; i < n; i++) player.f_8924_.tickServer(); }
    String hud() { return String.join("|", mc.renderGui().strings); }
    boolean post(Object event) { return net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event); }
    void hit(LivingEntity target) { target.m_6469_(player.m_269291_().m_269075_(player), 7); }
    /**
     * Tries seeds 0, 1, 2, … and returns the first whose fresh Random passes p, looping forever if
     * none does. RandomSource extends java.util.Random, so setSeed(s) on an entity's random
     * replays the same draws: r -> r.nextInt(4) == 0 pins the mod's first nextInt(4) to 0.
     */
    static long seed(Predicate<Random> p) { long s = 0; while (!p.test(new Random(s))) s++; return s; }
    /**
     * Six decimals absorb float error, so 0.6000000238 compares as 0.6.
     */
    static double round(double d) { return Math.round(d * 1e6) / 1e6; }
    LivingEntity mob(double x, double z) { var e = new LivingEntity(player.m_9236_()); e.x = x; e.z = z; e.health = 100; return e; }
    /**
     * The level is stored even when 0.
     */
    static ItemStack bomber(int crown) { var s = new ItemStack(CHERRY_BOMBER.get(), 1); s.enchantments.put(HEAVY_CROWN.get(), crown); return s; }
    static ItemStack string() { return new ItemStack(Items.f_42401_, 1); }

    @Test void loadsAndRegisters() {
        assertInstanceOf(CherryBomberItem.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation(ID, "cherry_bomber")));
        assertInstanceOf(HeavyCrownEnchantment.class, ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(ID, "heavy_crown")));
        assertNotNull(ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(ID, "heavy_crown_upgrade")));
        assertEquals(List.of(List.of(CHERRY_BOMBER.get()), List.of()), tabs.stream().map(t -> t.entries()).toList());
    }

    @Test void axe() {
        var axe = (AxeItem) CHERRY_BOMBER.get();
        var t = axe.tier;
        // Expected values pair by position with the calls in the second list; the last two expect
        // m_6832_ to accept string and reject a bomber.
        assertEquals(List.of(Rarity.EPIC, 6244, 6244, 8F, 3F, 3, 10, 7F, -3F, List.of(Items.f_42401_), true, false), List.of(axe.rarity, axe.maxDamage, t.m_6609_(),
                t.m_6624_(), t.m_6631_(), t.m_6604_(), t.m_6601_(), axe.attackDamage, axe.attackSpeed, t.m_6282_().items(), axe.m_6832_(null, string()), axe.m_6832_(null, bomber(0))));
    }

    @Test void wispsEveryEighthTickWhenWorn() {
        assertTrue(net.minecraft.server.packs.resources.ResourceManager.json("data/curios/tags/items/back.json").toString().contains(ID + ":cherry_bomber"));
        mc.tick();
        top.theillusivec4.curios.api.CuriosApi.getCuriosInventory(mc.f_91074_).get().worn().add(bomber(0));
        // Seven client ticks while worn give no particle; the eighth, below, gives the first wisp.
        for (int i = 1; i < 8; i++) mc.tick();
        assertEquals(List.of(), mc.f_91073_.particles);
        mc.tick();
        var wisp = mc.f_91073_.particles.get(0);
        assertEquals(List.of("lodestone:wisp", 0.7, 16F, 0.6), List.of(wisp.what(), wisp.y(), wisp.value(), round(Math.hypot(wisp.x(), wisp.z()))));
    }

    @Test void fTogglesBassModeAndNotTheHands() {
        // String in the off hand makes a swap visible: after F the main hand must still hold the
        // bomber.
        player.hands[1] = string();
        press(GLFW_KEY_F);
        var click = new InputEvent.InteractionKeyMappingTriggered(true);
        assertTrue(CherryEvents.bass(player) && post(click) && !click.shouldSwingHand());
        assertSame(CHERRY_BOMBER.get(), mc.f_91074_.m_21205_().item);
        press(GLFW_KEY_F);
        assertFalse(CherryEvents.bass(player) || post(new InputEvent.InteractionKeyMappingTriggered(true)));
        // One sound per toggle: 0.7 switching on, 1.2 switching off.
        assertEquals(List.of(0.7F, 1.2F), player.m_9236_().sounds.stream().map(s -> s.value()).toList());
    }

    @Test void spaceOnTheNoteHitsAround() {
        var near = mob(3, 0);
        // About 5.66 blocks away, against 3 for near; it is expected untouched.
        var far = mob(4, 4);
        player.random.setSeed(seed(r -> r.nextInt(4) == 3 && r.nextInt(4) != 0));
        press(GLFW_KEY_F);
        press(0);
        // 60 ticks after the run starts, the same wait the streak loop uses for its first note.
        ticks(60);
        key(GLFW_KEY_SPACE, true);
        // SPACE is held, yet key mapping f_92089_ must be neither down nor clicked.
        assertFalse(mc.f_91066_.f_92089_.down || mc.f_91066_.f_92089_.clicks > 0);
        key(GLFW_KEY_SPACE, false);
        var notes = player.m_9236_().particles;
        assertEquals(List.of(98F, 100F, 20F, 1, 1F, 20, 24, 5.0), List.of(near.health, far.health, player.health, player.m_21205_().damage,
                player.m_9236_().sounds.get(1).value(), mc.f_91073_.particles.size(), notes.size(), round(Math.hypot(notes.get(5).x(), notes.get(5).z()))));
        assertTrue(hud().endsWith("SPACE  •  Streak 1/100"));
    }

    @Test void offTimeOrLateEndsTheRunAndStreak25Crowns() {
        send(0);
        send(1);
        // A note after 52 ticks ends the run; below, one after 53 counts.
        ticks(52);
        send(2);
        assertTrue(hud().endsWith(START));
        send(1);
        ticks(53);
        send(2);
        // The next 67 ticks keep the run; the 68th, with no note, ends it.
        ticks(67);
        assertTrue(hud().endsWith("Streak 1/100"));
        ticks(1);
        assertTrue(hud().endsWith(START));
        send(1);
        // send(2) runs after each wait, so at the check k notes have been played: 24 earn nothing,
        // the 25th grants the streak criterion.
        for (int k = 0; k < 25; k++, send(2)) {
            assertEquals(Set.of(), player.done);
            ticks(k == 0 ? 60 : CherryEvents.interval(k));
        }
        assertEquals(Set.of(ID + ":bring_me_the_heavy_crown/streak"), player.done);
    }

    @Test void hudWhileHeldInBassMode() {
        assertEquals("", hud());
        send(0);
        var gui = mc.renderGui();
        assertEquals("HIT|" + START, String.join("|", gui.strings));
        // ARGB value expected at pixel (200, 154) of the rendered image.
        assertEquals(0xFFEC9CBA, gui.image.getRGB(200, 154));
        send(1);
        assertEquals("HIT|SPACE|SPACE  •  Streak 0/100", hud());
        // An open screen, or option f_92062_ set, hides the HUD; the screen is cleared before the
        // option is tried.
        mc.f_91080_ = "screen";
        assertEquals("", hud());
        mc.f_91080_ = null;
        mc.f_91066_.f_92062_ = true;
        assertEquals("", hud());
    }

    @Test void bassPoseOnTheMainArm() {
        var model = new net.minecraft.client.model.PlayerModel<net.minecraft.client.player.AbstractClientPlayer>();
        var poses = new ArrayList<>();
        for (var arm : List.of(HumanoidArm.RIGHT, HumanoidArm.RIGHT, HumanoidArm.LEFT)) {
            mc.f_91074_.mainArm = arm;
            post(new RenderPlayerEvent.Pre(mc.f_91074_, new RenderPlayerEvent.PlayerRenderer(model)));
            // Pairs are (f_102816_, f_102815_); one model serves all three renders.
            poses.addAll(List.of(model.f_102816_, model.f_102815_));
            // Bass mode goes on only after the first pair, so that pair shows the poses without
            // it.
            if (poses.size() == 2) send(0);
        }
        // Bass mode gives CROSSBOW_HOLD to the main arm's field and EMPTY to the other.
        assertEquals(List.of(ITEM, ITEM, CROSSBOW_HOLD, EMPTY, EMPTY, CROSSBOW_HOLD), poses);
    }

    @Test void itemDrawnFromItsMesh() {
        var out = new com.mojang.blaze3d.vertex.VertexConsumer();
        // Only the bomber texture gets the recording buffer; any other render type gets null.
        CHERRY_BOMBER.get().initializeClient(e -> e.getCustomRenderer().m_108829_(bomber(0), ItemDisplayContext.GUI, new com.mojang.blaze3d.vertex.PoseStack(),
                t -> t.texture().equals(new ResourceLocation(ID, "textures/item/cherry_bomber.png")) ? out : null, 0, 0));
        float[] v = out.vertices.get(0);
        // 8 vertices, the third equal to the fourth, and the first at sqrt(0.5) * 1.5 * 0.65,
        // about 0.689429, from the centre (0.5, 0.5, 0.5).
        assertEquals(List.of(8, true, round(Math.sqrt(.5) * 1.5 * .65)),
                List.of(out.vertices.size(), Arrays.equals(out.vertices.get(2), out.vertices.get(3)), round(new org.joml.Vector3f(v).distance(.5F, .5F, .5F))));
    }

    /** Logs filling a cube of this width row by row, and more: how many go when the first breaks. */
    int fell(int count, int width, BlockPos... more) {
        var logs = new ArrayList<>(List.of(more));
        // Inserting at the front from the top index down puts cube index 0 first, then more; index
        // i sits at (i % width, i / width % width, i / width / width), so width 1 lays the logs
        // along z from 0 to count - 1.
        for (int i = count - 1; i >= 0; i--) logs.add(0, new BlockPos(i % width, i / width % width, i / width / width));
        var blocks = player.m_9236_().blocks;
        blocks.clear();
        logs.forEach(p -> blocks.put(p, new net.minecraft.world.level.block.state.BlockState("logs")));
        // Needs at least one log, or get(0) throws.
        player.f_8941_.m_9280_(logs.get(0));
        // Logs gone, the one broken included.
        return logs.size() - blocks.size();
    }

    @Test void fellsTheConnectedLogs() {
        // A 40-log line, (1, 1, 5) touching (0, 0, 5) at an edge, and (3, 0, 0) apart: 34 go and
        // the bomber ends at 34 damage.
        assertEquals(List.of(34, 34), List.of(fell(40, 1, new BlockPos(1, 1, 5), new BlockPos(3, 0, 0)), player.m_21205_().damage));
        // A full 7 x 7 x 7 cube of 343 logs loses 256.
        assertEquals(256, fell(343, 7));
        player.m_21205_().damage = 6241;
        // At 6241 of 6244 damage only 4 of 10 logs go and the stack ends empty.
        assertEquals(List.of(4, true), List.of(fell(10, 1), player.m_21205_().m_41619_()));
        player.hands[0] = bomber(0);
        send(0);
        // A fresh bomber in bass mode fells nothing beyond the log broken.
        assertEquals(1, fell(10, 1));
    }

    @Test void oneHitInFourExplodesAndSparesTheWielder() {
        var target = mob(1, 0);
        var level = player.m_9236_();
        player.random.setSeed(seed(r -> r.nextInt(4) == 0));
        hit(target);
        player.random.setSeed(seed(r -> r.nextInt(4) != 0));
        hit(target);
        // Two 7-point hits and one blast take the target from 100 to 61; one particle and one
        // sound show only the first hit exploded.
        assertEquals(List.of(61F, "explosion_emitter", "entity.generic.explode", 1, 1),
                List.of(target.health, level.particles.get(0).what(), level.sounds.get(0).what(), level.particles.size(), level.sounds.size()));
        var blast = player.m_269291_().m_269036_(target, target);
        assertFalse(player.m_6469_(blast, 10));
        player.hands[0] = string();
        // The bomber in the main hand makes the wielder ignore the blast; string does not.
        assertTrue(player.m_6469_(blast, 10));
    }

    @Test void heavyCrownEnchantment() {
        var c = HEAVY_CROWN.get();
        assertEquals(List.of(10, 1, 1, true, false, true, false, false),
                List.of(c.m_6586_(), c.m_6183_(3), c.m_6175_(3), c.m_6081_(bomber(0)), c.m_6081_(string()), c.m_6591_(), c.m_6594_(), c.m_6592_()));
    }

    @Test void heavyCrownEffectsAndInstantKill() {
        var target = mob(1, 0);
        var other = new ServerPlayer(player.f_8924_);
        // One target takes all three hits, so effects and fire add up: the check at level 10 also
        // counts what level 5 left.
        for (int level : new int[] { 4, 5, 10 }) {
            player.hands[0] = bomber(level);
            player.random.setSeed(seed(r -> r.nextInt(4) != 0));
            target.random.setSeed(seed(r -> level < 10 ? r.nextInt(100) == 27 : r.nextInt(1000) == 0));
            hit(target);
            // Integer division counts fire per full 5 seconds: 9 seconds give 1, 4 give 0.
            int applied = target.effects.size() + target.fireSeconds / 5;
            assertTrue(level == 4 ? applied == 0 : applied > 0 && applied <= 2);
        }
        // Three 7-point hits leave 79, so health 0 comes from the instant kill.
        assertTrue(target.dead && target.health == 0);
        assertEquals(Set.of(ID + ":get_moomd_on_liberal/instant_kill"), player.done);
        assertEquals("INSTANT KILL!", other.chat.get(0).getString());
        // The second appended part of the wielder's message is gold and bold.
        assertEquals(Set.of(GOLD, BOLD), ((MutableComponent) ((MutableComponent) player.chat.get(0)).siblings().get(1)).style());
    }

    @Test void upgradeRecipeTakesOneBomberAndFiveIngots() {
        var json = net.minecraft.server.packs.resources.ResourceManager.json("data/" + ID + "/recipes/heavy_crown_upgrade.json");
        assertEquals(ID + ":heavy_crown_upgrade", json.get("type").getAsString());
        var recipe = HEAVY_CROWN_UPGRADE.get().fromJson(null, json);
        var ingot = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("renegademk2", "goontonium_ingot")), 1);
        var axe = bomber(3);
        axe.count = 2;
        var slots = new ItemStack[] { axe, ingot, ingot, ingot, ingot, ingot, ItemStack.f_41583_ };
        var grid = new net.minecraft.world.inventory.CraftingContainer(3, 3, slots);
        var out = recipe.m_5874_(grid, null);
        // It matches and yields one bomber at level 4, though the input holds two, and the input
        // keeps level 3.
        assertEquals(List.of(true, 1, 4, 3), List.of(recipe.m_5818_(grid, null), out.count, out.enchantments.get(HEAVY_CROWN.get()), axe.enchantments.get(HEAVY_CROWN.get())));
        // A sixth ingot, a string, or slots 5 and 6 both empty (four ingots) must each fail.
        for (var last : List.of(ingot, string(), ItemStack.f_41583_)) {
            slots[6] = last;
            if (last.m_41619_()) slots[5] = last;
            assertFalse(recipe.m_5818_(grid, null));
        }
        // Back to one bomber and five ingots, slot 6 still empty from the last pass, so only level
        // 10 makes it fail.
        slots[5] = ingot;
        axe.enchantments.put(HEAVY_CROWN.get(), 10);
        assertEquals(List.of(false, false, true), List.of(recipe.m_5818_(grid, null), recipe.m_8004_(2, 2), recipe.m_8004_(3, 2)));
    }
}
