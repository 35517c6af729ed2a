// Stand-in for the integrated server, its own player list and advancement manager.
package net.minecraft.server;

import java.util.*;
import net.minecraft.advancements.Advancement;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraftforge.event.TickEvent.*;

public class MinecraftServer {
    public final ServerLevel level = new ServerLevel();
    public final List<ServerPlayer> players = new ArrayList<>();
    public MinecraftServer() { net.minecraftforge.server.ServerLifecycleHooks.current = this; }
    public MinecraftServer m_6846_() { return this; }
    public MinecraftServer m_129889_() { return this; }
    public ServerPlayer m_11259_(UUID id) { return players.stream().filter(p -> p.uuid.equals(id)).findFirst().orElse(null); }
    /**
     * Overlay is ignored: each message goes to every player's chat list.
     */
    public void m_240416_(Component message, boolean overlay) { players.forEach(p -> p.chat.add(message)); }

    public Advancement m_136041_(ResourceLocation id) {
        // Reads the file on each lookup and keeps only the criteria names.
        var json = net.minecraft.server.packs.resources.ResourceManager.json("data/" + id.namespace() + "/advancements/" + id.path() + ".json");
        return json == null ? null : new Advancement(id, json.getAsJsonObject("criteria").keySet());
    }

    public void tickServer() {
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new ServerTickEvent(Phase.START));
        level.gameTime++;
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new ServerTickEvent(Phase.END));
    }
}
