// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;

public class PlayerList {

    private final List<Player> players = new ArrayList<>();

    public List<Player> getPlayers() {
        return players;
    }

    /** getPlayerCount */
    public int m_11309_() {
        return players.size();
    }
}
