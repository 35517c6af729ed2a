/*
 * Server rules for the held item. The bass-mode flag lives as the BassMode boolean in the
 * main-hand stack's tag. toggle, start and note keep one Session per player UUID in SESSIONS and
 * report each change with CherryNetwork.sync. The server tick drops sessions whose player is gone,
 * has left bass mode or let the note pass. With bass mode off, breaking a log while holding the
 * item also breaks the logs connected to it.
 */
package com.quanonix.cherry;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public final class CherryEvents {
    /**
     * Each session holds the streak, the game tick at which the next note is due, and that note's
     * lane, from 0 to 3.
     */
    private record Session(int hits, long due, int note) { }
    private static final Map<UUID, Session> SESSIONS = new HashMap<>();
    /**
     * This flag stops breakTree from re-entering while it destroys blocks itself, since those
     * breaks can raise the same event.
     */
    private static boolean felling;

    public static boolean held(ServerPlayer player) {
        return player.m_21205_().m_150930_(CherryBomberMod.CHERRY_BOMBER.get());
    }

    public static boolean bass(ServerPlayer player) {
        return held(player) && player.m_21205_().m_41784_().m_128471_("BassMode");
    }

    public static void toggle(ServerPlayer player) {
        if (!held(player)) return;
        ItemStack stack = player.m_21205_();
        boolean mode = !stack.m_41784_().m_128471_("BassMode");
        stack.m_41784_().m_128379_("BassMode", mode);
        // Any running session ends on a toggle, and the client gets an inactive state with no lane
        // in either direction. The sound plays at pitch 0.7 when entering bass mode and 1.2 when
        // leaving it.
        SESSIONS.remove(player.m_20148_());
        CherryNetwork.sync(player, mode, false, 0, 0, -1);
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12209_.get(), SoundSource.PLAYERS, 0.8F, mode ? 0.7F : 1.2F);
    }

    /**
     * A start during a running session replaces it. The first note is due in 60 ticks, the same as
     * interval(0).
     */
    public static void start(ServerPlayer player) {
        if (!bass(player)) return;
        long now = player.m_9236_().m_46467_();
        int note = player.m_217043_().m_188503_(4);
        SESSIONS.put(player.m_20148_(), new Session(0, now + 60, note));
        CherryNetwork.sync(player, true, true, 0, 60, note);
    }

    public static void note(ServerPlayer player, int lane) {
        if (!bass(player)) return;
        Session session = SESSIONS.get(player.m_20148_());
        if (session == null) return;
        long now = player.m_9236_().m_46467_();
        // With 0 hits the interval is 60 and the window is min(7, 15) = 7, so a note due at tick
        // 1060 counts from 1053 to 1067. At 100 hits the interval is 10 and the window is 2.
        int interval = interval(session.hits());
        // hit tolerance in ticks around the due time
        int window = Math.min(7, interval / 4);
        if (now >= session.due() - window && now <= session.due() + window) {
            // The streak is capped at 100, so a hit at the cap keeps the count at 100.
            int hits = Math.min(100, session.hits() + 1);
            if (hits == 25) award(player, "bring_me_the_heavy_crown");
            if (hits == 100) award(player, "ruler_of_the_heavy_crown");
            // Damage rises by 2 for each full ten hits: 2 for 1-9 hits, 4 for 10-19, and up to 22
            // at 100.
            int damage = 2 + 2 * (hits / 10);
            // The box reaches 5 blocks sideways and 2 up and down, and it is then narrowed by
            // comparing m_20280_ with 25.0.
            AABB area = player.m_20191_().m_82377_(5.0, 2.0, 5.0);
            for (LivingEntity target : player.m_9236_().m_6443_(LivingEntity.class, area,
                    e -> e != player && e.m_6084_())) {
                if (target.m_20280_(player) <= 25.0) {
                    target.m_6469_(player.m_269291_().m_269075_(player), damage);
                }
            }
            ServerLevel level = player.m_284548_();
            for (int i = 0; i < 24; i++) {
                double a = i * Math.PI / 12.0;
                level.m_8767_(ParticleTypes.f_123758_, player.m_20185_() + 5.0 * Math.cos(a), player.m_20186_() + 0.4, player.m_20189_() + 5.0 * Math.sin(a), 1, 0.0, 0.0, 0.0, 0.0);
            }
            float[] pitch = {0.5F, 0.63F, 0.75F, 1.0F};
            // The pitch comes from the lane just hit, before the session gets a new random lane.
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12209_.get(), SoundSource.PLAYERS, 1.0F, pitch[session.note()]);
            player.m_21205_().m_41622_(1, player, p -> p.m_21190_(player.m_7655_()));
            // The next deadline counts from the press, not from the old due tick, so an early or
            // late hit shifts the rhythm.
            int next = interval(hits);
            int note = player.m_217043_().m_188503_(4);
            SESSIONS.put(player.m_20148_(), new Session(hits, now + next, note));
            CherryNetwork.sync(player, true, true, hits, next, note);
        } else {
            // A press outside the window ends the session, and the client's streak goes back to
            // zero.
            SESSIONS.remove(player.m_20148_());
            CherryNetwork.sync(player, true, false, 0, 0, -1);
        }
    }

    // ticks between notes, shrinking every 10 hits
    public static int interval(int hits) {
        // hits/10 is integer division, so 0-9 hits give 60, 10-19 give 40, 20-29 give 30, 90 gives
        // round(10.9) = 11, and 100 reaches the floor of 10.
        return Math.max(10, Math.round(60F / (1F + 0.5F * (hits / 10))));
    }

    private static void award(ServerPlayer player, String path) {
        // Nothing happens if no advancement with this id is loaded. Otherwise the criterion named
        // streak is granted.
        Advancement advancement = player.f_8924_.m_129889_().m_136041_(new ResourceLocation(CherryBomberMod.ID, path));
        if (advancement != null) player.m_8960_().m_135988_(advancement, "streak");
    }

    @SubscribeEvent
    public static void tick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return;
        SESSIONS.entrySet().removeIf(entry -> {
            ServerPlayer player = server.m_6846_().m_11259_(entry.getKey());
            // The extra 7 ticks equal the widest hit window, so at high streaks a silent player
            // keeps a session a few ticks past its window.
            boolean expired = player == null || !bass(player) || player.m_9236_().m_46467_() > entry.getValue().due() + 7;
            // Only players still in bass mode are told here. A player who toggled off was already
            // synced by toggle.
            if (expired && player != null && bass(player)) CherryNetwork.sync(player, true, false, 0, 0, -1);
            return expired;
        });
    }

    // outside bass mode, breaking a log fells the connected logs
    @SubscribeEvent
    public static void breakTree(BlockEvent.BreakEvent event) {
        // The handler returns early while felling is set, for a breaker that is not a server
        // player, without the item in hand, or in bass mode.
        if (felling || !(event.getPlayer() instanceof ServerPlayer player) || !held(player) || bass(player)) return;
        BlockState origin = event.getState();
        if (!origin.m_204336_(BlockTags.f_13106_)) return;
        ServerLevel level = player.m_284548_();
        // A breadth-first search runs from the broken log through all 26 neighbours of each queued
        // position.
        ArrayDeque<BlockPos> queue = new ArrayDeque<>();
        Set<BlockPos> found = new HashSet<>();
        queue.add(event.getPos());
        found.add(event.getPos());
        felling = true;
        try {
            // The search stops at 256 found logs, origin included, when m_41619_ reports the held
            // stack, or when the queue empties. Logs beyond 32 from the origin by m_123333_ are
            // never added.
            while (!queue.isEmpty() && found.size() < 256 && !player.m_21205_().m_41619_()) {
                BlockPos pos = queue.removeFirst();
                for (BlockPos next : BlockPos.m_121940_(pos.m_7918_(-1, -1, -1), pos.m_7918_(1, 1, 1))) {
                    // Each position is copied with m_7949_ before being stored, since the iterated
                    // position may be reused.
                    BlockPos current = next.m_7949_();
                    if (!found.contains(current) && current.m_123333_(event.getPos()) <= 32
                            && level.m_8055_(current).m_204336_(BlockTags.f_13106_)) {
                        found.add(current);
                        queue.add(current);
                        // The origin is left to the event in progress, and each other log is
                        // destroyed through the player's m_9280_.
                        if (!current.equals(event.getPos())) player.f_8941_.m_9280_(current);
                        if (found.size() >= 256) break;
                    }
                }
            }
        } finally {
            // Resetting in finally means an exception cannot leave felling stuck, which would
            // block every later felling.
            felling = false;
        }
    }
}
