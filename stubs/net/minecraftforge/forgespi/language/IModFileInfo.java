// Stand-in for Forge 1.20.1: only what blockscreate and the example host use.
package net.minecraftforge.forgespi.language;

import net.minecraftforge.forgespi.locating.IModFile;

public interface IModFileInfo {
    IModFile getFile();
}
