/*
 * Registers a no-argument "text" command when Forge fires its command registration event; each run
 * flips the shared food display flag between text and icon, saves it, and reports the new mode to
 * the sender.
 */
package com.example.applestats.command;

import com.example.applestats.ApplestatMod;
import com.example.applestats.ApplestatSettings;
import com.example.applestats.SettingsManager;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ApplestatMod.MODID)
public class TextToggleCommand {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        dispatcher.register(Commands.literal("text")
                .executes(TextToggleCommand::toggleTextMode));
    }

    private static int toggleTextMode(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        ApplestatSettings settings = SettingsManager.getSettings();
        
        // The flag is flipped before saveSettings so the saved state matches the new mode.
        settings.showFoodAsText = !settings.showFoodAsText;
        SettingsManager.saveSettings();
        
        String mode = settings.showFoodAsText ? "TEXT" : "ICON";
        source.sendSuccess(() -> Component.literal("§a[AppleStat] §eFood display mode switched to: §b" + mode), true);
        
        // Brigadier treats a positive return as a success count, here one.
        return 1;
    }
}
