/*
 * Shared contract: T is what get maps ids to, E what register accepts.
 */
package me.calrotia.blockscreate.registry;

import java.util.Map;

import net.minecraftforge.eventbus.api.IEventBus;

public interface Registry<T, E> {
     void load();

     void registerInSystem(IEventBus eventBus);

     void register(String namespace, String id, E object);

     Map<String, T> get();
}
