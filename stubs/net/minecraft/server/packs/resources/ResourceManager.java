// Stand-in for the game's ResourceManager: the resource packs' files, kept in a map by id.
package net.minecraft.server.packs.resources;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    public final Map<ResourceLocation, Resource> resources = new LinkedHashMap<>();

    /** The files under the folder {@code path} whose ids pass the filter. */
    public Map<ResourceLocation, Resource> listResources(String path, Predicate<ResourceLocation> filter) {
        // Kept in insertion order here; the game's result is sorted by id.
        Map<ResourceLocation, Resource> found = new LinkedHashMap<>();
        resources.forEach((id, resource) -> {
            if (id.getPath().startsWith(path + "/") && filter.test(id)) found.put(id, resource);
        });
        return found;
    }
}
