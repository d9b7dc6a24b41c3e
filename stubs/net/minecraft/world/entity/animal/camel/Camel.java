// Stand-in for the game's Camel: a horse kind with foods of its own.
package net.minecraft.world.entity.animal.camel;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class Camel extends AbstractHorse {
    public Camel(EntityType<?> type, Level level, Item... foods) {
        super(type, level, foods);
    }
}
