// Stand-in for Forge 1.20.1: only what blockscreate and the example host use.
package net.minecraftforge.forgespi.locating;

import java.nio.file.Path;

public interface IModFile {
    Path getFilePath();
}
