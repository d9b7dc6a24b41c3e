/*
 * Drives the mod's config screen the way the mods list would. It opens the screen over a parent,
 * presses widgets by their label, and checks what is saved, what is reset and what is drawn. Each
 * test starts from the default settings written by the base class, so the saved file shows only
 * what the screen changed.
 */
package com.example.applestats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;

import org.junit.jupiter.api.Test;

class ApplestatConfigScreenTest extends GameTest {
    private final Screen modsList = new Screen(Component.literal("Mods")) {};

    /** The mods list's Config button. */
    private void openConfig() {
        mc.setScreen(modsList);
        // Builds the screen through the factory registered with the mod loading context, passing
        // the mods list as parent, as its Config button does.
        mc.setScreen(ModLoadingContext.get().getExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class)
                .screenFunction().apply(mc, modsList));
    }

    private AbstractWidget widget(String label) {
        // Throws, and so fails the test, when no widget carries exactly that label.
        return mc.screen.children().stream().filter(w -> w.getMessage().getString().equals(label)).findFirst().orElseThrow();
    }

    /** The position fields: X then Y of each HUD part in turn. */
    private List<EditBox> positions() {
        return mc.screen.children().stream().filter(EditBox.class::isInstance).map(EditBox.class::cast).toList();
    }

    @Test
    void saveAndApplyStoresTogglesAndPositionsAndReturnsToTheParent() throws Exception {
        openConfig();
        ((Checkbox) widget("Show Coordinates")).onPress();
        // Spaces around a number are trimmed, while blank text and words such as "default" or
        // "left" are expected to be saved as -1.
        positions().get(0).setValue(" 12 ");
        positions().get(1).setValue("default");
        positions().get(2).setValue("");
        positions().get(3).setValue("left");
        ((Button) widget("Save & Apply")).onPress();

        // Saving closes the screen back to its parent.
        assertSame(modsList, mc.screen);
        String saved = Files.readString(config("settings.json"));
        for (String field : List.of("\"showCoordinates\": false", "\"coordsX\": 12", "\"coordsY\": -1", "\"directionX\": -1",
                "\"directionY\": -1", "\"showDirection\": true")) {
            assertTrue(saved.contains(field), field);
        }
    }

    @Test
    void resetPositionsRefillsTheDefaultsAndCancelOrEscSaveNothing() throws Exception {
        String before = Files.readString(config("settings.json"));
        openConfig();
        positions().forEach(box -> box.setValue("99"));
        ((Button) widget("Reset Positions")).onPress();
        // The values come in X then Y pairs. The Y values 6, 18, 36, 54, 72 and 90 are the rows
        // where HudTest sees the coordinates, facing, tooltip, entity, redstone and crop lines
        // drawn.
        assertEquals(List.of("6", "6", "6", "18", "Default", "Default", "Default", "Default", "6", "36", "6", "54", "6", "72",
                "6", "90"), positions().stream().map(EditBox::getValue).toList());

        ((Checkbox) widget("Show Redstone")).onPress();
        ((Button) widget("Cancel")).onPress();
        assertSame(modsList, mc.screen);
        openConfig();
        mc.screen.onClose();
        assertSame(modsList, mc.screen);
        // Neither Cancel nor Esc writes the file, so it still matches what it held before the
        // screen first opened, despite the toggle pressed before Cancel.
        assertEquals(before, Files.readString(config("settings.json")));
    }

    @Test
    void theBackgroundIsDrawnOnceAndTheTextOverIt() {
        openConfig();
        GuiGraphics graphics = new GuiGraphics(mc, mc.renderBuffers().bufferSource());
        mc.screen.render(graphics, 0, 0, 0);
        graphics.flush();
        List<GuiGraphics.Drawn> drawn = mc.renderBuffers().bufferSource().drawn;
        // The background and the dark overlay, then text only.
        assertEquals("Apple Stat Settings", drawn.get(2).text());
        // Every later entry carries text, so nothing but text is drawn over the title.
        assertTrue(drawn.stream().skip(2).allMatch(d -> d.text() != null), drawn.toString());
    }
}
