// Stand-in for the game's BlockState: a block with its property values and the signal it sends.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
    private int signal;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    public boolean is(TagKey<Block> tag) {
        return block.isIn(tag);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) {
        return (T) values.get(property);
    }

    /**
     * Mutates this state; game states are immutable, setValue returning another one.
     */
    public <T extends Comparable<T>> BlockState setValue(Property<T> property, T value) {
        values.put(property, value);
        return this;
    }

    public boolean hasProperty(Property<?> property) {
        return values.containsKey(property);
    }

    public Collection<Property<?>> getProperties() {
        return values.keySet();
    }

    /**
     * Ignores arguments, giving the stored signal; the game asks the block.
     */
    public int getSignal(Level level, BlockPos pos, Direction direction) {
        return signal;
    }

    public BlockState setSignal(int signal) {
        this.signal = signal;
        return this;
    }
}
