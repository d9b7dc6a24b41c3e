// Stand-in for the game's FoodData: the player's saturation.
package net.minecraft.world.food;

public class FoodData {
    private float saturationLevel = 5.0F;

    public float getSaturationLevel() {
        return saturationLevel;
    }

    public void setSaturation(float saturationLevel) {
        this.saturationLevel = saturationLevel;
    }
}
