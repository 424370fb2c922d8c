// Stand-in of a sprite on the texture atlas.
package net.minecraft.client.renderer.texture;

public record TextureAtlasSprite(SpriteContents m_245424_) {
}
