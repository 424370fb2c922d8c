// Stand-in of a Forge registry: the names that the host's part registers.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<T> {
    public final Map<T, ResourceLocation> names = new HashMap<>();

    /**
     * Gives null when unregistered, where Forge gives the registry's default key if it has one.
     */
    public ResourceLocation getKey(T value) {
        return names.get(value);
    }
}
