/*
 * Holds the single ApplestatSettings object that the overlay reads every frame, and moves it to
 * and from a JSON file in the Forge config folder. loadSettings replaces the object only on a
 * successful, non-null read; otherwise the current settings stay in place.
 */
package com.example.applestats;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.fml.loading.FMLPaths;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SettingsManager {
    private static final Logger LOGGER = LogManager.getLogger("applestat");
    private static final String SETTINGS_FILE = "applestat/settings.json";
    private static ApplestatSettings settings = new ApplestatSettings();

    public static void loadSettings() {
        Path path = FMLPaths.CONFIGDIR.get().resolve(SETTINGS_FILE);
        File file = path.toFile();

        // A missing file is created from the current in-memory settings, which at startup are the
        // defaults.
        if (!file.exists()) {
            LOGGER.info("Settings file not found, creating default...");
            saveSettings();
            return;
        }

        try (Reader reader = new FileReader(file)) {
            Gson gson = new Gson();
            ApplestatSettings loaded = gson.fromJson(reader, ApplestatSettings.class);
            // An empty file parses to null, in which case the current settings are kept.
            if (loaded != null) {
                settings = loaded;
                LOGGER.info("Settings loaded.");
            }
        } catch (Exception e) {
            // A read or parse error is logged, and the current settings stay in use.
            LOGGER.error("Failed to load settings", e);
        }
    }

    public static void saveSettings() {
        Path path = FMLPaths.CONFIGDIR.get().resolve(SETTINGS_FILE);
        try {
            Files.createDirectories(path.getParent());
            try (Writer writer = new FileWriter(path.toFile())) {
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                gson.toJson(settings, writer);
                LOGGER.info("Settings saved.");
            }
        } catch (Exception e) {
            LOGGER.error("Failed to save settings", e);
        }
    }

    /**
     * This returns the live shared object; the overlay fetches it again every frame, so a reload
     * takes effect on the next frame.
     */
    public static ApplestatSettings getSettings() {
        return settings;
    }
}
