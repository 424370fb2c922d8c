// Stand-in of Forge's sides.
package net.minecraftforge.api.distmarker;

public enum Dist {
    /**
     * Only the client, where Forge also has DEDICATED_SERVER.
     */
    CLIENT
}
