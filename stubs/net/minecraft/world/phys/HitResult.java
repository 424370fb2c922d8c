// Stand-in of what the crosshair hits.
package net.minecraft.world.phys;

public interface HitResult {
    Type m_6662_();

    enum Type { MISS, BLOCK, ENTITY }
}
