// Stand-in of the game's resources, read from a resource-pack folder laid out as assets/<namespace>/<path>.
package net.minecraft.server.packs.resources;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

public record ResourceManager(Path pack) {
    /**
     * Looks in one folder, where the game searches every loaded pack.
     */
    public Optional<Resource> m_213713_(ResourceLocation location) {
        Path file = pack.resolve("assets").resolve(location.m_135827_()).resolve(location.m_135815_());
        return Files.isRegularFile(file) ? Optional.of(new Resource(file)) : Optional.empty();
    }
}
