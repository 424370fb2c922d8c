// Stand-in of the block renderer: the model of each block state.
package net.minecraft.client.renderer.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    public final Map<BlockState, BakedModel> models = new HashMap<>();

    /**
     * Gives null for an unknown state, where the game gives its missing model.
     */
    public BakedModel m_110910_(BlockState state) {
        return models.get(state);
    }
}
