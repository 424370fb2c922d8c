// Stand-in of a baked model: its particle sprite and its quads by face, null for no cull face.
package net.minecraft.client.resources.model;

import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public record BakedModel(TextureAtlasSprite m_6160_, Map<Direction, List<BakedQuad>> quads) {
    /**
     * Ignores state and random, which the game's models may use to pick quads.
     */
    public List<BakedQuad> m_213637_(BlockState state, Direction side, RandomSource random) {
        return quads.getOrDefault(side, List.of());
    }
}
