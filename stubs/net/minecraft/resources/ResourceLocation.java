// Stand-in for the game's ResourceLocation: a "namespace:path" id ("minecraft" when no namespace is given);
// parse throws on characters an id may not hold.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation parse(String id) {
        int colon = id.indexOf(':');
        String namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        String path = id.substring(colon + 1);
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+")) {
            // Throws IllegalArgumentException here; the game throws ResourceLocationException.
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in id: " + id);
        }
        return new ResourceLocation(namespace, path);
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
