// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.commands;

import net.minecraft.server.MinecraftServer;

public class CommandSourceStack {

    private final MinecraftServer server;
    private final int permissionLevel;

    public CommandSourceStack(MinecraftServer server, int permissionLevel) {
        this.server = server;
        this.permissionLevel = permissionLevel;
    }

    /** hasPermission */
    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    /** getServer */
    public MinecraftServer m_81377_() {
        return server;
    }
}
