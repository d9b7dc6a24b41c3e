// Stand-in for the game's RedStoneWireBlock: wire carries a power from 0 to 15.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class RedStoneWireBlock extends Block {
    public static final IntegerProperty POWER = new IntegerProperty("power");

    @Override
    public BlockState defaultBlockState() {
        return super.defaultBlockState().setValue(POWER, 0);
    }
}
