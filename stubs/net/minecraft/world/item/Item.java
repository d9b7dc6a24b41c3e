// Stand-in for the game's Item: its name and its data (food, for the foods).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.food.FoodProperties;

public class Item {
    private final String name;
    final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public Item(String name, FoodProperties food) {
        this.name = name;
        if (food != null) components.put(DataComponents.FOOD, food);
    }

    @Override
    public String toString() {
        return name;
    }
}
