// Stand-in of the game's one window.
package com.mojang.blaze3d.platform;

public class Window {
    /**
     * A fixed handle, where the game gives its GLFW window.
     */
    public long m_85439_() {
        return 1;
    }
}
