// Stand-in for Forge 1.20.1: only what blockscreate and the example host use.
package net.minecraftforge.network;

public enum NetworkDirection {
    PLAY_TO_CLIENT, PLAY_TO_SERVER
}
