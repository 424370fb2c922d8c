// Stand-in of a hit on an entity.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public record EntityHitResult(Entity m_82443_) implements HitResult {
    public Type m_6662_() {
        return Type.ENTITY;
    }
}
