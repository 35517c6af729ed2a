// Stand-in: messages go through encoder, bytes and decoder.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;
import net.minecraftforge.server.ServerLifecycleHooks;

@SuppressWarnings({"rawtypes", "unchecked"})
public class SimpleChannel {
    private record Message(BiConsumer encoder, Function<FriendlyByteBuf, ?> decoder, BiConsumer handler) { }
    private final Map<Class<?>, Message> messages = new HashMap<>();

    // The index is ignored; messages are keyed by class.
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(type, new Message(encoder, decoder, handler));
    }

    public void sendToServer(Object message) { deliver(message, ServerLifecycleHooks.current.m_6846_().m_11259_(Minecraft.m_91087_().f_91074_.uuid)); }
    // Ignores the target and runs the handler at once, with no sender.
    public void send(Supplier<ServerPlayer> target, Object message) { deliver(message, null); }

    private void deliver(Object message, ServerPlayer sender) {
        var buf = new FriendlyByteBuf(io.netty.buffer.Unpooled.buffer());
        var m = messages.get(message.getClass());
        m.encoder().accept(message, buf);
        var context = new NetworkEvent.Context(sender);
        m.handler().accept(m.decoder().apply(buf), (Supplier) () -> context);
    }
}
