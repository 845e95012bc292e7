// Stand-in for Forge 1.20.1: only what blockscreate and the example host use.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR(""), CONFIGDIR("config");

    private static Path gameDir = Path.of("").toAbsolutePath();

    private final String relative;

    FMLPaths(String relative) {
        this.relative = relative;
    }

    public static void loadAbsolutePaths(Path rootPath) {
        gameDir = rootPath.toAbsolutePath().normalize();
    }

    public Path get() {
        return gameDir.resolve(relative);
    }
}
