// Stand-in for Forge 1.20.1: only what blockscreate and the example host use.
package net.minecraftforge.fml;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.forgespi.language.IModFileInfo;

/** The loaded mods and the file (jar or folder) each came from. */
public class ModList {

    private static final ModList INSTANCE = new ModList();

    private final Map<String, Path> modFiles = new HashMap<>();

    public static ModList get() {
        return INSTANCE;
    }

    public void addModFile(String modId, Path file) {
        modFiles.put(modId, file);
    }

    public IModFileInfo getModFileById(String modId) {
        Path file = modFiles.get(modId);
        return file == null ? null : () -> () -> file;
    }
}
