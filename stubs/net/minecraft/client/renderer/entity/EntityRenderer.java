// Stand-in of an entity renderer: the texture it draws an entity with.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;

/**
 * An interface here, where the game has an abstract class.
 */
public interface EntityRenderer<T> {
    ResourceLocation m_5478_(T entity);
}
