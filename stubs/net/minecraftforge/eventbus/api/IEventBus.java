// Stand-in, the bus itself: listeners by parameter type (typetools for lambdas).
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.*;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;

@SuppressWarnings({"unchecked", "rawtypes"})
public class IEventBus {
    private final List<Map.Entry<Class<?>, Consumer>> listeners = new ArrayList<>();

    public void register(Object target) {
        // Takes only a class and calls its static methods; Forge also registers object instances.
        for (Method m : ((Class<?>) target).getMethods())
            if (m.isAnnotationPresent(SubscribeEvent.class)) listeners.add(Map.entry(m.getParameterTypes()[0], e -> {
                try { m.invoke(null, e); } catch (ReflectiveOperationException x) { throw new IllegalStateException(x.getCause()); }
            }));
    }

    public <T> void addListener(Consumer<T> listener) { listeners.add(Map.entry(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), listener)); }

    public boolean post(Object event) {
        for (var l : listeners) if (l.getKey().isInstance(event)) l.getValue().accept(event);
        return event instanceof Event e && e.isCanceled();
    }
}
