// Stand-in of the game's keyboard state: the host's part says which keys are held.
package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Set;

public class InputConstants {
    public static final Set<Integer> HELD = new HashSet<>();

    /**
     * Ignores the window, unlike the game, which asks GLFW whether the key is down.
     */
    public static boolean m_84830_(long window, int key) {
        return HELD.contains(key);
    }
}
