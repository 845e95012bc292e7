// Stand-in for Forge 1.20.1: only what blockscreate and the example host use.
package net.minecraftforge.eventbus;

import java.lang.invoke.SerializedLambda;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Delivers each posted event to the listeners of its type, in the order they were added. */
public class EventBus implements IEventBus {

    private final List<Map.Entry<Class<?>, Consumer<Event>>> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != isClass) continue;
            listeners.add(Map.entry(method.getParameterTypes()[0], event -> {
                try {
                    method.invoke(isClass ? null : target, event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException cause ? cause : new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Listener<T> listener) {
        try {
            Method writeReplace = listener.getClass().getDeclaredMethod("writeReplace");
            writeReplace.setAccessible(true);
            String type = ((SerializedLambda) writeReplace.invoke(listener)).getInstantiatedMethodType();
            Class<?> eventType = Class.forName(type.substring(2, type.indexOf(';')).replace('/', '.'), false, listener.getClass().getClassLoader());
            listeners.add(Map.entry(eventType, event -> listener.accept((T) event)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot read the event type of " + listener, e);
        }
    }

    @Override
    public boolean post(Event event) {
        // Runs listeners in the order they were added, with no priorities, unlike Forge's bus.
        listeners.stream().filter(listener -> listener.getKey().isInstance(event)).forEach(listener -> listener.getValue().accept(event));
        // Always false: this stub has no cancellation, whereas Forge's bus returns whether a
        // cancelable event was cancelled.
        return false;
    }
}
