// Stand-in for the game's EntityType: a kind of entity, with its name and size.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>("Player", 0.6F, 1.8F);

    public final String name;
    public final float width;
    public final float height;

    public EntityType(String name, float width, float height) {
        this.name = name;
        this.width = width;
        this.height = height;
    }
}
