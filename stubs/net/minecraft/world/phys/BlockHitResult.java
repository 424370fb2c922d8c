// Stand-in of a hit on a block.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public record BlockHitResult(BlockPos m_82425_) implements HitResult {
    /**
     * Always BLOCK, where the game gives MISS for a missed hit.
     */
    public Type m_6662_() {
        return Type.BLOCK;
    }
}
