package com.example.applestats;

import com.mojang.blaze3d.platform.Window;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Plays the game's part: loads the mod once, then gives each test a new game folder, client and world. */
abstract class GameTest {
    /**
     * Short name for the Forge game event bus, which most tests post to.
     */
    static final Mod.EventBusSubscriber.Bus FORGE = Mod.EventBusSubscriber.Bus.FORGE;
    /**
     * Static, so mods load once for the whole run; each test only changes the game folder.
     */
    private static boolean loaded;

    Minecraft mc;
    Level level;
    LocalPlayer player;

    @BeforeEach
    void startGame(@TempDir Path gameDir) throws Exception {
        // Set before setup, so each test reads and writes config files in its own temp folder.
        FMLPaths.setGameDir(gameDir);
        if (!loaded) {
            ModLoader.loadMods();
            loaded = true;
        }
        // 400 by 240 GUI pixels; HUD positions in the tests depend on this size.
        mc = new Minecraft(new Window(400, 240));
        level = new Level(true);
        player = new LocalPlayer(level);
        mc.level = level;
        mc.player = player;
        // An empty settings file gives the default settings, whatever an earlier test left in memory.
        Files.createDirectories(config("settings.json").getParent());
        Files.writeString(config("settings.json"), "{}");
        // Setup runs after the settings file is written, so it loads the defaults from it.
        clientSetup();
    }

    static void clientSetup() {
        Mod.EventBusSubscriber.Bus.MOD.bus().post(new FMLClientSetupEvent());
    }

    static Path config(String name) {
        return FMLPaths.CONFIGDIR.get().resolve("applestat").resolve(name);
    }

    /** Renders one frame and returns what it drew. */
    List<GuiGraphics.Drawn> frame() {
        List<GuiGraphics.Drawn> drawn = mc.renderBuffers().bufferSource().drawn;
        // Cleared first, so the result holds only this frame's draws.
        drawn.clear();
        FORGE.bus().post(new TickEvent.RenderTickEvent(TickEvent.Phase.END));
        // Copied, because the next frame clears the shared list.
        return new ArrayList<>(drawn);
    }

    List<String> texts() {
        return frame().stream().map(GuiGraphics.Drawn::text).toList();
    }

    static BlockState block(String id, Block block) {
        // Registering under the id lets rules and tooltips find the block by name.
        return BuiltInRegistries.BLOCK.register(id, block).defaultBlockState();
    }

    /** Puts the block at x along a row, and the crosshair on it. */
    void lookAt(int x, BlockState state) {
        // Each block goes on row y 64, z 0, so tests place neighbours by x alone.
        BlockPos pos = new BlockPos(x, 64, 0);
        level.setBlock(pos, state);
        mc.hitResult = new BlockHitResult(pos);
    }

    /** A new kind each time, as the mod caches foods by kind. */
    static <T extends LivingEntity> EntityType<T> kind(String name) {
        return new EntityType<>(name, 0.9F, 1.4F);
    }

    static <T extends LivingEntity> T spawn(T mob) {
        // A max health of 20, so health lines read "/20".
        mob.setAttributeValue(Attributes.MAX_HEALTH, 20);
        mob.setHealth(20);
        mob.level().addFreshEntity(mob);
        return mob;
    }
}
