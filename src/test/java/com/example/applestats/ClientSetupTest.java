/*
 * Checks that client setup, run on an emptied config folder, writes all three config files and
 * registers the config screen factory.
 */
package com.example.applestats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;

import org.junit.jupiter.api.Test;

class ClientSetupTest extends GameTest {

    @Test
    void clientSetupWritesTheConfigFilesAndRegistersTheConfigScreen() throws Exception {
        try (Stream<Path> files = Files.list(config("settings.json").getParent())) {
            // Removes what the base class's own setup wrote, so the files checked below come from
            // this second run alone.
            files.forEach(file -> file.toFile().delete());
        }
        clientSetup();

        String defaults = new String(getClass().getResourceAsStream("/assets/applestat/default_tooltips.json").readAllBytes(),
                StandardCharsets.UTF_8);
        // The tooltip file is expected to match the bundled default text exactly, read as UTF-8.
        assertEquals(defaults, Files.readString(config("block_tooltips.json")));
        assertEquals("{\n  \"rules\": []\n}", Files.readString(config("redstone_rules.json")));
        assertTrue(Files.readString(config("settings.json")).contains("\"tooltipY\": 36"));
        ConfigScreenHandler.ConfigScreenFactory factory =
                ModLoadingContext.get().getExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class);
        // The factory is expected to build the screen even with a null parent.
        assertInstanceOf(ApplestatConfigScreen.class, factory.screenFunction().apply(mc, null));
    }
}
