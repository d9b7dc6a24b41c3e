/*
 * Opens the block tooltip JSON in the system's default application, first letting
 * BlockTooltipManager create the file if it does not exist, and reloads the rules on request. Any
 * failure, including a missing desktop integration, is only printed as a stack trace.
 */
package com.example.applestats;

import java.awt.Desktop;
import java.io.File;
import java.nio.file.Path;

import net.minecraftforge.fml.loading.FMLPaths;

public class ConfigManager {

    public static void openConfigFile() {
        try {
            // This path must stay the same as the file BlockTooltipManager reads.
            Path configPath = FMLPaths.CONFIGDIR.get().resolve("applestat/block_tooltips.json");
            File configFile = configPath.toFile();
            
            if (!configFile.exists()) {
                 BlockTooltipManager.loadConfig();
            }
            
            Desktop.getDesktop().open(configFile);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reloadConfig() {
        BlockTooltipManager.loadConfig();
    }
}
