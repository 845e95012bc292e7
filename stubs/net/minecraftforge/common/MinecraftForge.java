// Stand-in for Forge 1.20.1: only what blockscreate and the example host use.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public final class MinecraftForge {

    public static final IEventBus EVENT_BUS = new EventBus();

    private MinecraftForge() {}
}
