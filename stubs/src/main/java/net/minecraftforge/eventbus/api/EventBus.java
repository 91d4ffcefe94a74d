// Stand-in of the mod loader (net.minecraftforge) for this mod: plain, not a rebuild.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;

/** The bus (the host's lives in net.minecraftforge.eventbus and is made by BusBuilder). */
public class EventBus implements IEventBus {
    private record Listener(EventPriority priority, boolean receiveCancelled, Class<?> type, Type filter, Consumer<Event> consumer) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private void add(EventPriority priority, boolean receiveCancelled, Class<?> type, Type filter, Consumer<?> consumer) {
        listeners.add(new Listener(priority, receiveCancelled, type, filter, (Consumer<Event>) consumer));
        listeners.sort(Comparator.comparing(Listener::priority)); // stable: equal priorities keep their order
    }

    private static Class<?> eventType(Consumer<?> consumer) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        if (!Event.class.isAssignableFrom(type)) throw new IllegalStateException("Cannot resolve the event type of " + consumer);
        return type;
    }

    @Override public <T extends Event> void addListener(Consumer<T> consumer) { add(EventPriority.NORMAL, false, eventType(consumer), null, consumer); }

    @Override public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
        add(priority, receiveCancelled, eventType, null, consumer);
    }

    @Override public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> filter, Consumer<T> consumer) {
        add(EventPriority.NORMAL, false, eventType(consumer), filter, consumer);
    }

    /** Annotation scanning is not part of the stand-in: use addListener / addGenericListener. */
    @Override public void register(Object target) {
        // Forge's bus scans the target for annotated listener methods, but this stub registers
        // nothing and throws for every target.
        throw new UnsupportedOperationException("Stand-in bus: register listeners with addListener");
    }

    @Override public boolean post(Event event) {
        for (Listener l : List.copyOf(listeners)) {
            if (l.type().isInstance(event) && (!event.isCanceled() || l.receiveCancelled())
                    && (l.filter() == null || event instanceof GenericEvent<?> g && l.filter().equals(g.getGenericType())))
                l.consumer().accept(event);
        }
        return event.isCanceled();
    }
}
