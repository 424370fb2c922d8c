// Stand-in of an entity: its type.
package net.minecraft.world.entity;

public record Entity(EntityType m_6095_) {
}
