// Stand-in of a resource: a file of the resource pack.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

public record Resource(Path file) {
    public InputStream m_215507_() throws IOException {
        return Files.newInputStream(file);
    }
}
