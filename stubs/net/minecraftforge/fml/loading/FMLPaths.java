// Stand-in of Forge's paths: the game folder, the working folder unless the host's part points it elsewhere.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR;

    /**
     * An empty relative path until set, where Forge gives the absolute game folder found at
     * launch.
     */
    public Path path = Path.of("");

    public Path get() {
        return path;
    }
}
