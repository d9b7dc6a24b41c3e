// Stand-in for the loader's PlayerInteractEvent: a player uses something, in the player's level.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class PlayerInteractEvent {
    private final Player player;

    protected PlayerInteractEvent(Player player) {
        this.player = player;
    }

    public Level getLevel() {
        return player.level();
    }

    public static class EntityInteract extends PlayerInteractEvent {
        private final Entity target;

        public EntityInteract(Player player, Entity target) {
            super(player);
            this.target = target;
        }

        public Entity getTarget() {
            return target;
        }
    }
}
