// Stand-in for Forge 1.20.1: only what blockscreate and the example host use.
package net.minecraftforge.eventbus.api;

import java.io.Serializable;
import java.util.function.Consumer;

public interface IEventBus {

    /** A class's static @SubscribeEvent methods, or an object's instance ones, each for its parameter's event type. */
    void register(Object target);

    /** The listener's event type is read from the lambda or method reference given. */
    <T extends Event> void addListener(Listener<T> listener);

    boolean post(Event event);

    /** A listener whose event type can be read back, as the real bus reads it from the lambda. */
    interface Listener<T> extends Consumer<T>, Serializable {
    }
}
