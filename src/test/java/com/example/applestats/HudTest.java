/*
 * Renders single frames through the render tick and checks each HUD line by its text, position and
 * colour, in a GUI window 400 by 240 pixels. By default the lines stand in a column at x 6, one
 * row for each part. Saturation and food gain instead follow the hotbar unless the settings give
 * them a position.
 */
package com.example.applestats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics.Drawn;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.BeetrootBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.RedStoneWireBlock;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class HudTest extends GameTest {

    @Test
    void coordinatesAndFacing() {
        player.setPos(10.4, 64, -3.6);
        player.setLookAngle(new Vec3(0, 0, -1));
        // Coordinates are floored, so z -3.6 shows as -4 and x 10.4 as 10.
        assertEquals(List.of(new Drawn("X 10  Y 64  Z -4", null, 6, 6, 0xFFFFFFFF),
                new Drawn("Face[0.0, 0.0, -1.0]", null, 6, 18, 0xFF55FFFF)), frame().subList(0, 2));
    }

    @Test
    void nothingIsDrawnWithTheGuiHiddenTheDebugScreenOpenOrNoPlayer() {
        mc.options.hideGui = true;
        assertTrue(frame().isEmpty());
        mc.options.hideGui = false;
        // Each cause is undone before the next is tried, so only one thing at a time stops the
        // drawing.
        mc.getDebugOverlay().toggleOverlay();
        assertTrue(frame().isEmpty());
        mc.getDebugOverlay().toggleOverlay();
        mc.player = null;
        assertTrue(frame().isEmpty());
    }

    @Test
    void saturationAndFoodGainSitByTheHotbarUnlessPlacedAndNotInCreative() {
        player.setItemInHand(new ItemStack(Items.APPLE));
        player.getFoodData().setSaturation(3.5F);
        List<Drawn> drawn = frame();
        assertTrue(drawn.contains(new Drawn("Sat: 3.5", null, 291, 189, 0xFFFFFF00)), drawn.toString());
        // The gain line is expected 12 pixels under the saturation line.
        assertTrue(drawn.contains(new Drawn("+2.4", null, 291, 201, 0xFF55FF55)), drawn.toString());

        SettingsManager.getSettings().saturationX = 40;
        SettingsManager.getSettings().saturationY = 100;
        // With a position set, the line leaves the hotbar and is drawn at x 40, y 88, for the
        // stored 40 and 100.
        assertTrue(frame().contains(new Drawn("Sat: 3.5", null, 40, 88, 0xFFFFFF00)));

        player.setItemInHand(new ItemStack(Items.WHEAT));
        // Wheat in hand gives no gain line, and creative mode hides the saturation line too.
        assertFalse(texts().stream().anyMatch(text -> text.startsWith("+")));
        player.setCreative(true);
        assertFalse(texts().stream().anyMatch(text -> text.startsWith("Sat")));
    }

    @Test
    void blockToolTooltip() {
        lookAt(0, block("iron_ore", new Block(BlockTags.MINEABLE_WITH_PICKAXE, BlockTags.NEEDS_STONE_TOOL)));
        // The tool tag gives the tool's name and the tier tag the lowest tier, drawn on the
        // tooltip row at y 36.
        assertTrue(frame().contains(new Drawn("Block: Pickaxe (Stone+)", null, 6, 36, 0xFFAAAAAA)));
    }

    @Test
    void redstoneTellsWireSourceAndPoweredApart() {
        lookAt(0, block("redstone_wire", new RedStoneWireBlock()).setValue(RedStoneWireBlock.POWER, 7));
        assertTrue(frame().contains(new Drawn("Redstone: 7", null, 6, 72, 0xFFFFAA00)));
        // Blocks set by earlier lookAt calls stay in the level. So the stone at x 3 sits next to
        // the lever at x 2 and reports its signal, while x 5 is next to neither.
        lookAt(2, block("lever", new Block()).setSignal(12));
        assertTrue(texts().contains("Source: 12"));
        lookAt(3, block("stone", new Block()));
        assertTrue(texts().contains("Powered: 12"));
        lookAt(5, block("stone", new Block()));
        assertFalse(texts().stream().anyMatch(text -> text.startsWith("Powered") || text.startsWith("Source")));
    }

    @Test
    void animalPanelShowsHealthFoodsAndStatusAsIconsOrText() {
        Animal cow = spawn(new Animal(kind("Cow"), level, Items.WHEAT));
        cow.setHealth(14);
        mc.crosshairPickEntity = cow;
        // From the fourth entry on: health with armour, then the food item's icon at y 64, then
        // the green status beside it at x 24.
        assertEquals(List.of(new Drawn("❤ 14/20  Armor: 0", null, 6, 54, 0xFFFF5555), new Drawn(null, Items.WHEAT, 6, 64, 0),
                new Drawn("now", null, 24, 67, 0xFF55FF55)), frame().subList(3, 6));

        SettingsManager.getSettings().showFoodAsText = true;
        // In text mode the food becomes a "Feed" line, and the status moves right to x 76.
        assertEquals(List.of(new Drawn("Feed Wheat", null, 6, 67, 0xFFFFFF), new Drawn("now", null, 76, 67, 0xFF55FF55)),
                frame().subList(4, 6));
        mc.crosshairPickEntity = spawn(new Animal(kind("Axolotl"), level));
        // An animal built with no food shows a placeholder instead.
        assertTrue(texts().contains("[NO FOOD]"));
    }

    @Test
    void entityInfoForALivingNonAnimal() {
        LivingEntity zombie = spawn(new LivingEntity(kind("Zombie"), level));
        zombie.setHealth(15);
        zombie.setAttributeValue(Attributes.ARMOR, 3);
        mc.crosshairPickEntity = zombie;
        // For a living entity that is not an animal, the line is expected to lead with its name.
        assertTrue(frame().contains(new Drawn("Zombie: 15/20 ❤  Armor: 3", null, 6, 54, 0xFFFF5555)));
    }

    @Test
    void cropGrowingThenReady() {
        lookAt(0, block("wheat", new CropBlock()).setValue(CropBlock.AGE, 6));
        assertTrue(frame().contains(new Drawn("Crop: Growing", null, 6, 90, 0xFF55FF55)));
        // For wheat, age 7 is expected to count as ready.
        lookAt(1, block("wheat", new CropBlock()).setValue(CropBlock.AGE, 7));
        assertTrue(texts().contains("Crop: Ready to Harvest"));
        // Beetroots keep their age under their own property, and are grown at 3.
        lookAt(2, block("beetroots", new BeetrootBlock()).setValue(BeetrootBlock.AGE, 3));
        assertTrue(texts().contains("Crop: Ready to Harvest"));
    }
}
