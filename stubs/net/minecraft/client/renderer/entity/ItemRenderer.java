// Stand-in of the item renderer: the model of each item.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemRenderer {
    public final Map<Item, BakedModel> models = new HashMap<>();

    public BakedModel m_174264_(ItemStack stack, ClientLevel level, LocalPlayer player, int seed) {
        // Level, player and seed are ignored here, unlike Minecraft, which uses them to resolve
        // item overrides.
        return models.get(stack.m_41720_());
    }
}
