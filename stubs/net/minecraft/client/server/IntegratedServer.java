// Stand-in for the game's IntegratedServer, the singleplayer server: its levels by dimension.
package net.minecraft.client.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class IntegratedServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new HashMap<>();

    public IntegratedServer(ServerLevel... levels) {
        for (ServerLevel level : levels) this.levels.put(level.dimension(), level);
    }

    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }
}
