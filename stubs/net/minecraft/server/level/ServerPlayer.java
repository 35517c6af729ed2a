// Stand-in: chat, the criteria awarded as "id/criterion", and breaking blocks as mining does.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.event.level.BlockEvent;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public final MinecraftServer f_8924_;
    public final GameMode f_8941_ = new GameMode(this);
    public final List<Component> chat = new ArrayList<>();
    public final Set<String> done = new HashSet<>();
    public ServerPlayer(MinecraftServer server) { super(server.level); f_8924_ = server; server.players.add(this); }
    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }
    public ServerPlayer m_8960_() { return this; }
    public boolean m_135988_(Advancement a, String criterion) { return a.criteria().contains(criterion) && done.add(a.id() + "/" + criterion); }

    public record GameMode(ServerPlayer player) {
        public boolean m_9280_(BlockPos pos) {
            if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(pos, player))) return false;
            player.m_9236_().blocks.remove(pos);
            // Always wears the held item by one, with no drops and no tool check.
            player.m_21205_().m_41622_(1, player, p -> p.m_21190_(null));
            return true;
        }
    }
}
