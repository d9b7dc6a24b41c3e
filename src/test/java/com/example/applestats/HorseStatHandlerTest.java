/*
 * Checks that interacting with a horse, or getting off it, on the server side renames it with its
 * speed and jump, coloured by whether it is tamed. Nothing should happen in any other case. Each
 * test gets a fresh server level and an untamed horse.
 */
package com.example.applestats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.Test;

class HorseStatHandlerTest extends GameTest {
    private final ServerLevel server = new ServerLevel();
    private final AbstractHorse horse = new AbstractHorse(kind("Horse"), server);

    private String name() {
        // Joining the text and the style lets one string check both the numbers and the colour.
        MutableComponent name = (MutableComponent) horse.getName();
        return name.getString() + " " + name.getStyle();
    }

    @Test
    void usingOrLeavingAHorseNamesItBySpeedAndJump() {
        SettingsManager.getSettings().showHorseStats = true;
        horse.setAttributeValue(Attributes.MOVEMENT_SPEED, 0.3375);
        horse.setAttributeValue(Attributes.JUMP_STRENGTH, 0.05);
        FORGE.bus().post(new PlayerInteractEvent.EntityInteract(new Player(server), horse));
        // 0.3375 and 0.05 read as 3375 and 0500: each value times 10000, padded to four digits and
        // joined by a comma, shown in red while untamed.
        assertEquals("3375,0500 " + ChatFormatting.RED, name());
        assertTrue(horse.isCustomNameVisible());

        horse.setTamed(true);
        // A false flag is the dismount, which is acted on; once the horse is tamed, the colour
        // turns green.
        FORGE.bus().post(new EntityMountEvent(horse, server, false));
        assertEquals("3375,0500 " + ChatFormatting.GREEN, name());
    }

    @Test
    void nothingWhileTheSettingIsOffOnTheClientSideOrOnMounting() {
        // The setting is off in the default settings the base class writes, so the name stays as
        // it was.
        FORGE.bus().post(new PlayerInteractEvent.EntityInteract(new Player(server), horse));
        assertEquals("Horse", horse.getName().getString());
        SettingsManager.getSettings().showHorseStats = true;
        // Even with the setting on, a client-side player, a client-level dismount and a
        // server-side mount all leave the name unchanged.
        FORGE.bus().post(new PlayerInteractEvent.EntityInteract(player, horse));
        FORGE.bus().post(new EntityMountEvent(horse, level, false));
        FORGE.bus().post(new EntityMountEvent(horse, server, true));
        assertEquals("Horse", horse.getName().getString());
    }
}
