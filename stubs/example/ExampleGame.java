// Plays the game's part on the stand-ins: loads the mod through its annotations, builds a small world and
// calls the mod as the game would, printing what comes out. Not part of the mod's jar.
package example;

import com.mojang.blaze3d.platform.Window;
import com.mojang.brigadier.CommandDispatcher;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.RedStoneWireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.loading.FMLPaths;

public class ExampleGame {
    private static final Mod.EventBusSubscriber.Bus FORGE = Mod.EventBusSubscriber.Bus.FORGE;

    public static void main(String[] args) throws Exception {
        // 1. The game folder; emptied first so that every run starts as a first run.
        Path gameDir = Path.of("run");
        if (Files.exists(gameDir)) {
            try (Stream<Path> files = Files.walk(gameDir)) {
                files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
        FMLPaths.setGameDir(gameDir);
        Minecraft mc = new Minecraft(new Window(427, 240));

        // 2. Load the mod and run client setup.
        ModLoader.loadMods();
        Mod.EventBusSubscriber.Bus.MOD.bus().post(new FMLClientSetupEvent());
        System.out.println("== Client setup: " + FMLPaths.CONFIGDIR.get().resolve("applestat") + " holds "
                + Files.list(FMLPaths.CONFIGDIR.get().resolve("applestat")).map(p -> p.getFileName().toString()).sorted().toList());

        // 3. A small world, and the player looking at each thing in it.
        Level level = new Level(true);
        ServerLevel serverLevel = new ServerLevel();
        mc.level = level;
        mc.singleplayerServer = new IntegratedServer(serverLevel);
        LocalPlayer player = new LocalPlayer(level);
        player.setPos(10.5, 64, -3.5);
        player.setItemInHand(new ItemStack(Items.APPLE));
        mc.player = player;

        Map<String, Object> sights = new LinkedHashMap<>();
        sights.put("iron ore", place(level, 0, block("iron_ore", new Block(BlockTags.MINEABLE_WITH_PICKAXE, BlockTags.NEEDS_STONE_TOOL))));
        sights.put("ripe wheat", place(level, 1, block("wheat", new CropBlock()).setValue(CropBlock.AGE, 7)));
        sights.put("redstone wire", place(level, 2, block("redstone_wire", new RedStoneWireBlock()).setValue(RedStoneWireBlock.POWER, 9)));
        sights.put("lever (on)", place(level, 3, block("lever", new Block()).setSignal(15)));
        sights.put("stone beside the lever", place(level, 4, block("stone", new Block(BlockTags.MINEABLE_WITH_PICKAXE))));

        Animal cow = new Animal(new EntityType<>("Cow", 0.9F, 1.4F), level, Items.WHEAT);
        Animal calf = new Animal(cow.getType(), level, Items.WHEAT);
        calf.setAge(-12000);
        Wolf wolf = new Wolf(new EntityType<>("Wolf", 0.6F, 0.85F), level, Items.BONE);
        AbstractHorse horse = new AbstractHorse(new EntityType<>("Horse", 1.4F, 1.6F), level);
        LivingEntity zombie = new LivingEntity(new EntityType<>("Zombie", 0.6F, 1.95F), level);
        zombie.setAttributeValue(Attributes.ARMOR, 2);
        for (LivingEntity mob : new LivingEntity[] { cow, calf, wolf, horse, zombie }) {
            mob.setAttributeValue(Attributes.MAX_HEALTH, 20);
            mob.setHealth(18);
            level.addFreshEntity(mob);
        }
        // The singleplayer server's copies of the calf and the horse.
        Animal serverCalf = new Animal(cow.getType(), serverLevel, Items.WHEAT);
        serverCalf.setUUID(calf.getUUID());
        serverCalf.setAge(-12000);
        AbstractHorse serverHorse = new AbstractHorse(horse.getType(), serverLevel);
        serverHorse.setAttributeValue(Attributes.MOVEMENT_SPEED, 0.225);
        serverHorse.setAttributeValue(Attributes.JUMP_STRENGTH, 0.7);
        serverLevel.addFreshEntity(serverCalf);
        serverLevel.addFreshEntity(serverHorse);
        sights.put("adult cow", cow);
        sights.put("calf", calf);
        sights.put("untamed wolf", wolf);
        sights.put("horse", horse);
        sights.put("zombie", zombie);

        for (Map.Entry<String, Object> sight : sights.entrySet()) {
            lookAt(mc, sight.getValue());
            render(mc, "Looking at the " + sight.getKey());
        }

        // 4. The text command, typed by the player, then the cow again.
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        FORGE.bus().post(new RegisterCommandsEvent(dispatcher));
        CommandSourceStack source = new CommandSourceStack();
        dispatcher.execute("text", source);
        System.out.println("== /text answered: " + source.messages.get(0).getString());
        lookAt(mc, cow);
        render(mc, "Looking at the adult cow again");

        // 5. The mods list's Config button, then "Show Horse Stats" ticked and saved.
        Screen modsList = new Screen(Component.literal("Mods")) {};
        mc.setScreen(modsList);
        mc.setScreen(ModLoadingContext.get().getExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class)
                .screenFunction().apply(mc, modsList));
        ((Checkbox) widget(mc.screen, "Show Horse Stats")).onPress();
        ((Button) widget(mc.screen, "Save & Apply")).onPress();
        System.out.println("== Saved; back on the mods list: " + (mc.screen == modsList) + "; settings.json:");
        System.out.println(Files.readString(FMLPaths.CONFIGDIR.get().resolve("applestat/settings.json")));

        // 6. On the server: a player uses the horse, then gets off it.
        Player serverPlayer = new Player(serverLevel);
        FORGE.bus().post(new PlayerInteractEvent.EntityInteract(serverPlayer, serverHorse));
        FORGE.bus().post(new EntityMountEvent(serverHorse, serverLevel, false));
        MutableComponent name = (MutableComponent) serverHorse.getName();
        System.out.println("== The horse is now named " + name.getString() + " in " + name.getStyle());
    }

    private static BlockState block(String id, Block block) {
        return BuiltInRegistries.BLOCK.register(id, block).defaultBlockState();
    }

    private static BlockPos place(Level level, int x, BlockState state) {
        BlockPos pos = new BlockPos(x, 64, 0);
        level.setBlock(pos, state);
        return pos;
    }

    private static void lookAt(Minecraft mc, Object target) {
        mc.hitResult = target instanceof BlockPos pos ? new BlockHitResult(pos) : null;
        mc.crosshairPickEntity = target instanceof LivingEntity entity ? entity : null;
    }

    private static void render(Minecraft mc, String title) {
        System.out.println("== " + title + ":");
        FORGE.bus().post(new TickEvent.RenderTickEvent(TickEvent.Phase.END));
        mc.renderBuffers().bufferSource().drawn.forEach(drawn -> System.out.println("   " + drawn));
        mc.renderBuffers().bufferSource().drawn.clear();
    }

    private static AbstractWidget widget(Screen screen, String label) {
        return screen.children().stream().filter(w -> w.getMessage().getString().equals(label)).findFirst().orElseThrow();
    }
}
