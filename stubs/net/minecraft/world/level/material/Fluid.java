// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.world.level.material;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.LevelAccessor;

/** A fluid with only its source state; the stand-in runs no flow. */
public class Fluid {

    private final FluidState source = new FluidState(this);
    private final int tickDelay;
    private final String pickupSound;

    Fluid(int tickDelay, String pickupSound) {
        this.tickDelay = tickDelay;
        this.pickupSound = pickupSound;
    }

    public FluidState defaultFluidState() {
        return source;
    }

    /** getSource */
    public FluidState m_76068_(boolean falling) {
        return source;
    }

    /** getTickDelay */
    public int m_6718_(LevelAccessor level) {
        return tickDelay;
    }

    /** getPickupSound */
    public Optional<SoundEvent> m_142520_() {
        return Optional.ofNullable(pickupSound).map(sound -> SoundEvent.m_262824_(ResourceLocation.parse(sound)));
    }
}
