// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.world.phys;

import java.util.Objects;

/**
 * Keeps the corners sorted, as the game does, but equals compares with ==, unlike the game's
 * Double.compare, so -0.0 matches 0.0 and a NaN corner never matches.
 */
public class AABB {

    public final double f_82288_; // minX
    public final double f_82289_; // minY
    public final double f_82290_; // minZ
    public final double f_82291_; // maxX
    public final double f_82292_; // maxY
    public final double f_82293_; // maxZ

    public AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.f_82288_ = Math.min(minX, maxX);
        this.f_82289_ = Math.min(minY, maxY);
        this.f_82290_ = Math.min(minZ, maxZ);
        this.f_82291_ = Math.max(minX, maxX);
        this.f_82292_ = Math.max(minY, maxY);
        this.f_82293_ = Math.max(minZ, maxZ);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AABB box && f_82288_ == box.f_82288_ && f_82289_ == box.f_82289_ && f_82290_ == box.f_82290_
                && f_82291_ == box.f_82291_ && f_82292_ == box.f_82292_ && f_82293_ == box.f_82293_;
    }

    @Override
    public int hashCode() {
        return Objects.hash(f_82288_, f_82289_, f_82290_, f_82291_, f_82292_, f_82293_);
    }

    @Override
    public String toString() {
        return "AABB[" + f_82288_ + ", " + f_82289_ + ", " + f_82290_ + "] -> [" + f_82291_ + ", " + f_82292_ + ", " + f_82293_ + "]";
    }
}
