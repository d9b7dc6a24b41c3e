package com.example.applestats;

import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;

/** Registers {@link ApplestatConfigScreen} as the mod's config screen, opened from the mods list. */
public class ConfigRegistrar {

    /**
     * The factory receives the mods list as the parent screen, so closing the config screen
     * returns there.
     */
    public static void register() {
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((mc, parent) -> new ApplestatConfigScreen(parent)));
    }
}
