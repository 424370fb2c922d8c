// Stand-in of the level: the blocks that the host's part places in it.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel {
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final RandomSource random = new RandomSource();

    /**
     * Gives null where nothing was placed, where the game gives an air state.
     */
    public BlockState m_8055_(BlockPos pos) {
        return blocks.get(pos);
    }

    public RandomSource m_213780_() {
        return random;
    }
}
