// Stand-in of the entity renderers: the renderer of each entity type.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    public final Map<EntityType, EntityRenderer<Entity>> renderers = new HashMap<>();

    public EntityRenderer<Entity> m_114382_(Entity entity) {
        return renderers.get(entity.m_6095_());
    }
}
