// Stand-in for the game's Animal: the items it eats, and its love time.
package net.minecraft.world.entity.animal;

import java.util.Set;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Animal extends AgeableMob {
    private final Set<Item> foods;
    private int inLove;

    public Animal(EntityType<?> type, Level level, Item... foods) {
        super(type, level);
        this.foods = Set.of(foods);
    }

    /**
     * Uses the constructor's foods; in the game each animal kind defines this.
     */
    public boolean isFood(ItemStack stack) {
        return foods.contains(stack.getItem());
    }

    public boolean isInLove() {
        return inLove > 0;
    }

    public void setInLoveTime(int ticks) {
        inLove = ticks;
    }
}
