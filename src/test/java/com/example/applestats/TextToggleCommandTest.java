/*
 * Checks that the "text" command, registered through the Forge command event, flips the food
 * display between text and icons, saves the choice and tells the player.
 */
package com.example.applestats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;

import java.nio.file.Files;

import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.event.RegisterCommandsEvent;

import org.junit.jupiter.api.Test;

class TextToggleCommandTest extends GameTest {

    @Test
    void textFlipsTheFoodDisplayAndSavesIt() throws Exception {
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        FORGE.bus().post(new RegisterCommandsEvent(dispatcher));
        CommandSourceStack source = new CommandSourceStack();

        // A successful run returns 1, and the default icon mode turns to text.
        assertEquals(1, dispatcher.execute("text", source));
        assertTrue(SettingsManager.getSettings().showFoodAsText);
        assertTrue(Files.readString(config("settings.json")).contains("\"showFoodAsText\": true"));
        assertEquals("§a[AppleStat] §eFood display mode switched to: §bTEXT", source.messages.get(0).getString());

        // Messages build up on the same source, so the second run's reply is at index 1.
        dispatcher.execute("text", source);
        assertEquals("§a[AppleStat] §eFood display mode switched to: §bICON", source.messages.get(1).getString());
    }
}
