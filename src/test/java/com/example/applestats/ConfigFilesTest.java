/*
 * Exercises opening and reloading the config files and loading a broken settings file, capturing
 * standard error to see what gets printed. The real System.err is kept at construction and put
 * back after each test.
 */
package com.example.applestats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ConfigFilesTest extends GameTest {
    private final PrintStream stderr = System.err;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    /**
     * Returns all text gathered so far, since the buffer is never cleared between calls.
     */
    private String printed(Runnable call) {
        System.setErr(new PrintStream(printed, true));
        call.run();
        return printed.toString();
    }

    @AfterEach
    void restoreStderr() {
        System.setErr(stderr);
    }

    @Test
    void openConfigFileCreatesAMissingTooltipConfigAndPrintsTheDesktopError() throws Exception {
        Files.delete(config("block_tooltips.json"));
        String err = printed(ConfigManager::openConfigFile);
        assertTrue(Files.exists(config("block_tooltips.json")));
        // The test run has no desktop, so opening the file is expected to print a
        // HeadlessException, after the missing file has been recreated.
        assertTrue(err.contains("HeadlessException"), err);
    }

    @Test
    void reloadConfigPicksUpAnEditedFileAndPrintRulesLogsIt() throws Exception {
        Files.writeString(config("block_tooltips.json"), "{\"rules\": [{\"match\": {\"block\": \"stone\", \"tag\": \"#rock\"}, \"tooltip\": \"Rock\"}]}");
        ConfigManager.reloadConfig();
        // The stone block has no tags, yet the rule naming both a block and a tag still matches
        // it.
        assertEquals("Rock", BlockTooltipManager.getTooltip(block("stone", new Block())));
        assertTrue(printed(BlockTooltipManager::printRules).contains("block:stone, tag:#rock → \"Rock\""));
    }

    @Test
    void anEmptyOrMalformedSettingsFileKeepsTheSettingsInUse() throws Exception {
        ApplestatSettings inUse = SettingsManager.getSettings();
        for (String broken : new String[] { "", "{\"coordsX\": " }) {
            Files.writeString(config("settings.json"), broken);
            SettingsManager.loadSettings();
            // Both empty and cut-off JSON must leave the very same settings object in place.
            assertSame(inUse, SettingsManager.getSettings());
        }
    }
}
