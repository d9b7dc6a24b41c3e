// Stand-in for the game's Player: its hunger and whether it plays in creative.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final FoodData foodData = new FoodData();
    private boolean creative;

    public Player(Level level) {
        super(EntityType.PLAYER, level);
        setHealth(20);
    }

    public FoodData getFoodData() {
        return foodData;
    }

    public boolean isCreative() {
        return creative;
    }

    /**
     * The game has no such setter; creative comes from the game mode.
     */
    public void setCreative(boolean creative) {
        this.creative = creative;
    }
}
