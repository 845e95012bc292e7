// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.server;

import net.minecraft.server.players.PlayerList;
import net.minecraft.util.thread.BlockableEventLoop;

public class MinecraftServer extends BlockableEventLoop {

    private final boolean dedicated;
    private final PlayerList playerList = new PlayerList();

    public MinecraftServer(boolean dedicated) {
        this.dedicated = dedicated;
    }

    /** isDedicatedServer */
    public boolean m_6982_() {
        return dedicated;
    }

    /** getPlayerList */
    public PlayerList m_6846_() {
        return playerList;
    }
}
