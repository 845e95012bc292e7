// Stand-in for Forge 1.20.1: only what blockscreate and the example host use.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
}
