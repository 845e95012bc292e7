// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {

    public int m_123341_() {
        return x;
    }

    public int m_123342_() {
        return y;
    }

    public int m_123343_() {
        return z;
    }
}
