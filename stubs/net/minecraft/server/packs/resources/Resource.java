// Stand-in for the game's Resource: one file of a resource pack.
package net.minecraft.server.packs.resources;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class Resource {
    private final byte[] content;

    public Resource(String content) {
        this.content = content.getBytes(StandardCharsets.UTF_8);
    }

    public InputStream open() throws IOException {
        return new ByteArrayInputStream(content);
    }
}
