// Stand-in for Forge 1.20.1: only what blockscreate and the example host use.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

public class TagsUpdatedEvent extends Event {
}
