/*
 * Checks which entity the HUD targets and what it reports for animals. The crosshair pick comes
 * first, else the nearest living entity in a narrow cone ahead. It then checks growth, taming and
 * breeding status and the foods listed for each kind. The status times come from the integrated
 * server's copy of an animal, which these tests add with the client animal's UUID.
 */
package com.example.applestats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.minecraft.client.server.IntegratedServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class AnimalTest extends GameTest {

    @Test
    void targetIsTheCrosshairEntityElseTheNearestWithinFiveDegreesAndSixBlocks() {
        EntityType<LivingEntity> blob = new EntityType<>("Blob", 1, 1);
        // Feet go half a block below eye height, so the middle of the one-block-tall blob sits
        // level with the player's eyes, straight along the look line.
        double centreAtEyes = player.getEyePosition(1).y - 0.5;
        LivingEntity near = spawn(new LivingEntity(blob, level));
        LivingEntity far = spawn(new LivingEntity(blob, level));
        near.setPos(0, centreAtEyes, 3);
        far.setPos(0, centreAtEyes, 5);
        // With no crosshair pick, the nearer blob is expected; once the pick is set, it wins even
        // though it is farther away.
        assertSame(near, HudDataProvider.getTargetEntity(mc));
        mc.crosshairPickEntity = far;
        assertSame(far, HudDataProvider.getTargetEntity(mc));

        mc.crosshairPickEntity = null;
        // Turning six degrees away puts both blobs outside the five-degree cone, so nothing is
        // found.
        player.setLookAngle(new Vec3(Math.sin(Math.toRadians(6)), 0, Math.cos(Math.toRadians(6))));
        assertNull(HudDataProvider.getTargetEntity(mc));
        player.setLookAngle(new Vec3(0, 0, 1));
        // Looking straight again, blobs 8 and 9 blocks ahead lie past the six-block reach and also
        // give null.
        near.setPos(0, centreAtEyes, 8);
        far.setPos(0, centreAtEyes, 9);
        assertNull(HudDataProvider.getTargetEntity(mc));
    }

    @Test
    void statusFollowsGrowthTamingLoveAndCooldown() {
        Animal calf = new Animal(kind("Cow"), level, Items.WHEAT);
        // Without an integrated server, only the bare status is expected, with no seconds.
        calf.setAge(-2400);
        assertEquals("to grow", AnimalHelper.getAnimalStatus(calf));
        ServerLevel server = new ServerLevel();
        mc.singleplayerServer = new IntegratedServer(server);
        Animal serverCalf = new Animal(calf.getType(), server, Items.WHEAT);
        serverCalf.setUUID(calf.getUUID());
        serverCalf.setAge(-2300);
        server.addFreshEntity(serverCalf);
        // The 115s comes from the server copy's -2300 ticks at 20 per second, not from the
        // client's -2400, so the time is read from the server animal with the same UUID.
        assertEquals("to grow (115s)", AnimalHelper.getAnimalStatus(calf));

        assertEquals("now (Taming)", AnimalHelper.getAnimalStatus(new Wolf(kind("Wolf"), level)));
        assertEquals("now (Taming)", AnimalHelper.getAnimalStatus(new AbstractHorse(kind("Horse"), level)));

        Animal cow = new Animal(calf.getType(), level, Items.WHEAT);
        assertEquals("now", AnimalHelper.getAnimalStatus(cow));
        Animal serverCow = new Animal(calf.getType(), server, Items.WHEAT);
        serverCow.setUUID(cow.getUUID());
        serverCow.setAge(6000);
        server.addFreshEntity(serverCow);
        // An age of 6000 ticks on the server copy gives the 300s cooldown; once that copy is in
        // love, the seconds are dropped.
        assertEquals("later (300s)", AnimalHelper.getAnimalStatus(cow));
        serverCow.setInLoveTime(600);
        assertEquals("later", AnimalHelper.getAnimalStatus(cow));
        assertEquals("later", AnimalHelper.getAnimalStatus(new Animal(kind("Axolotl"), level)));
    }

    @Test
    void wolvesAndHorsesHaveTheirOwnFoods() {
        Wolf wolf = new Wolf(kind("Wolf"), level, Items.APPLE);
        // An untamed wolf is expected to ask for a bone whatever food it was built with; once
        // tame, it lists its own food.
        assertEquals("Bone", AnimalHelper.getAnimalFoods(wolf));
        wolf.setTame(true);
        assertEquals("Apple", AnimalHelper.getAnimalFoods(wolf));

        AbstractHorse horse = new AbstractHorse(kind("Horse"), level);
        assertEquals("Wheat / Apple / Golden Apple", AnimalHelper.getAnimalFoods(horse));
        horse.setTamed(true);
        // A tamed horse's foods split into breeding and healing, and the item list keeps that
        // order: breeding items first, then healing ones.
        assertEquals("Breed: Golden Apple, Golden Carrot | Heal: Wheat, Apple", AnimalHelper.getAnimalFoods(horse));
        assertEquals(List.of(Items.GOLDEN_APPLE, Items.GOLDEN_CARROT, Items.WHEAT, Items.APPLE),
                AnimalHelper.getAnimalFoodItems(horse));

        // Llamas and camels are horse kinds, but eat their own foods.
        Llama llama = new Llama(kind("Llama"), level, Items.WHEAT);
        llama.setTamed(true);
        assertEquals("Wheat", AnimalHelper.getAnimalFoods(llama));
        Item cactus = Items.register("cactus", "Cactus", null);
        assertEquals(List.of(cactus), AnimalHelper.getAnimalFoodItems(new Camel(kind("Camel"), level, cactus)));
    }
}
