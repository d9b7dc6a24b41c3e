// Stand-in for the game's Llama: a horse kind with foods of its own.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class Llama extends AbstractHorse {
    public Llama(EntityType<?> type, Level level, Item... foods) {
        super(type, level, foods);
    }
}
