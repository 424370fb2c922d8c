// Stand-in of a model's quad: the sprite it is drawn with.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public record BakedQuad(TextureAtlasSprite m_173410_) {
}
