// Stand-in for the game's ItemStack: one item and what it shows.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(new Item("Air", null));

    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    public Component getHoverName() {
        return Component.literal(item.toString());
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) {
        // Reads only item data; game stacks can also override it.
        return (T) item.components.get(type);
    }
}
