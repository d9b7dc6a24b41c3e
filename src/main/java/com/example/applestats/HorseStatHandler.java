/*
 * Server-side Forge event listeners that rename any AbstractHorse to show its speed and jump
 * attributes when a player interacts with it or dismounts it. The name holds both values times
 * 10000, rounded. It is green when the horse is tamed, red otherwise, and kept visible. Nothing
 * changes while the showHorseStats setting is off.
 */
package com.example.applestats;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ApplestatMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class HorseStatHandler {

    private static void updateHorseStatsName(AbstractHorse horse) {
        // Only run if enabled in settings
        if (!SettingsManager.getSettings().showHorseStats) return;

        // 获取速度和跳跃力
        double speed = horse.getAttributeValue(Attributes.MOVEMENT_SPEED);
        double jump = horse.getAttributeValue(Attributes.JUMP_STRENGTH);

        // 格式化为四位数字: 速度 * 10000, 跳跃 * 10000
        // Using %04d to ensure zero-padding.

        int speedVal = (int) Math.round(speed * 10000);
        int jumpVal = (int) Math.round(jump * 10000);

        String statsName = String.format("%04d,%04d", speedVal, jumpVal);

        // Apply Color:
        // Green if TAMED
        // Red if NOT TAMED
        ChatFormatting color = horse.isTamed() ? ChatFormatting.GREEN : ChatFormatting.RED;

        // Create colored component
        Component coloredName = Component.literal(statsName).withStyle(color);

        // This replaces any custom name the horse already had, including a name tag.
        horse.setCustomName(coloredName);
        horse.setCustomNameVisible(true);
    }

    @SubscribeEvent
    public static void onPlayerInteractEntity(PlayerInteractEvent.EntityInteract event) {
        // Only the server-side event is handled, so the name is set on the server's copy of the
        // horse.
        if (!event.getLevel().isClientSide() && event.getTarget() instanceof AbstractHorse horse) {
            updateHorseStatsName(horse);
        }
    }

    @SubscribeEvent
    public static void onEntityMount(EntityMountEvent event) {
        if (!event.getLevel().isClientSide() && event.getEntityBeingMounted() instanceof AbstractHorse horse) {
            // Mounting is ignored. The name is refreshed only when the rider gets off.
            if (event.isDismounting()) {
                updateHorseStatsName(horse);
            }
        }
    }
}
