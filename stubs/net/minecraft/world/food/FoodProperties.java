// Stand-in for the game's FoodProperties: the hunger a food restores and the saturation it gives.
package net.minecraft.world.food;

public record FoodProperties(int nutrition, float saturation) {
}
