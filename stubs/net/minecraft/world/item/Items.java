// Stand-in for the game's Items: the items the mod names, put in the item registry.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.food.FoodProperties;

public class Items {
    public static final Item BONE = register("bone", "Bone", null);
    public static final Item WHEAT = register("wheat", "Wheat", null);
    public static final Item APPLE = register("apple", "Apple", new FoodProperties(4, 2.4F));
    public static final Item SUGAR = register("sugar", "Sugar", null);
    public static final Item GOLDEN_APPLE = register("golden_apple", "Golden Apple", new FoodProperties(4, 9.6F));
    public static final Item GOLDEN_CARROT = register("golden_carrot", "Golden Carrot", new FoodProperties(6, 14.4F));

    public static Item register(String id, String name, FoodProperties food) {
        return BuiltInRegistries.ITEM.register(id, new Item(name, food));
    }
}
