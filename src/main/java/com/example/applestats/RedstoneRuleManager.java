/*
 * Keeps a map of redstone display rules, keyed by block id or block tag, and answers which label
 * and number to show for a looked-at block state. loadAllRules must run before any lookup. It
 * clears the map and reads every redstone_rules.json under the applestat resource folder. It then
 * lays the config-folder file on top, so rules there replace packaged ones with the same key.
 * getRuleDisplay tries an exact block key first, then scans tag keys, and buildDisplay turns the
 * chosen rule into a label and a value.
 */
package com.example.applestats;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.fml.loading.FMLPaths;

public class RedstoneRuleManager {

    private static final String CONFIG_FILE = "applestat/redstone_rules.json";
    /**
     * LinkedHashMap keeps the order in which keys were first added, and that order decides which
     * tag rule wins when a block matches several; replacing a key keeps its old position.
     */
    private static final Map<String, Rule> ruleMap = new LinkedHashMap<>();

    public static class Rule {
        public Match match;
        public String display;
        public String property;
        public Integer fixed;

        /**
         * A block id takes priority over a tag when both are set, giving keys such as
         * block:minecraft:lever; a rule with neither yields null and is dropped on load.
         */
        public String getKey() {
            if (match == null) return null;
            if (match.block != null) return "block:" + match.block;
            if (match.tag != null) return "tag:" + match.tag;
            return null;
        }
    }

    public static class Match {
        public String block;
        public String tag;
    }

    public static void loadAllRules() {
        ruleMap.clear();

        try {
            Minecraft mc = Minecraft.getInstance();
            if (mc == null) return;

            ResourceManager resourceManager = mc.getResourceManager();
            Map<ResourceLocation, Resource> resources = resourceManager.listResources("applestat",
                    path -> path.getPath().endsWith("redstone_rules.json"));

            for (var entry : resources.entrySet()) {
                // Each resource file is read on its own, so a broken file is reported and skipped
                // without stopping the others.
                try (Reader reader = new InputStreamReader(entry.getValue().open())) {
                    List<Rule> rules = parseRules(reader);
                    for (Rule rule : rules) {
                        String key = rule.getKey();
                        if (key != null) {
                            ruleMap.put(key, rule);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The config file is read after the resource files, so a rule there with the same key
        // overwrites the packaged one.
        Path configPath = FMLPaths.CONFIGDIR.get().resolve(CONFIG_FILE);
        File configFile = configPath.toFile();

        if (configFile.exists()) {
            try (Reader reader = new FileReader(configFile)) {
                List<Rule> rules = parseRules(reader);
                for (Rule rule : rules) {
                    String key = rule.getKey();
                    if (key != null) {
                        ruleMap.put(key, rule);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                Files.createDirectories(configPath.getParent());
                // With no config file, a stub with an empty rules list is written; the next load
                // then finds the file and adds no rules from it.
                String defaultJson = "{\n  \"rules\": []\n}";
                try (FileWriter writer = new FileWriter(configFile)) {
                    writer.write(defaultJson);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static List<Rule> parseRules(Reader reader) {
        Gson gson = new GsonBuilder().create();
        ConfigWrapper wrapper = gson.fromJson(reader, ConfigWrapper.class);
        // An empty document, or one without a rules array, yields an empty list rather than null.
        return (wrapper != null && wrapper.rules != null) ? wrapper.rules : new ArrayList<>();
    }

    private static class ConfigWrapper {
        List<Rule> rules;
    }

    public static String[] getRuleDisplay(BlockState state) {
        Block block = state.getBlock();
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);

        String blockKey = "block:" + id.toString();
        Rule rule = ruleMap.get(blockKey);
        if (rule != null) {
            return buildDisplay(state, rule);
        }

        // This is reached only when no exact block rule exists; the first tag rule in map order
        // that the state belongs to wins.
        for (var entry : ruleMap.entrySet()) {
            if (entry.getKey().startsWith("tag:")) {
                String tagStr = entry.getKey().substring(4);
                // A leading # is accepted, so tag:#minecraft:buttons and tag:minecraft:buttons
                // match the same tag.
                if (tagStr.startsWith("#")) tagStr = tagStr.substring(1);
                try {
                    // A tag string that fails to parse throws, and the exception is swallowed so
                    // the scan moves on to the next rule.
                    ResourceLocation tagId = ResourceLocation.parse(tagStr);
                    TagKey<Block> tagKey = TagKey.create(BuiltInRegistries.BLOCK.key(), tagId);
                    if (state.is(tagKey)) {
                        return buildDisplay(state, entry.getValue());
                    }
                } catch (Exception ignored) {}
            }
        }
        return null;
    }

    private static String[] buildDisplay(BlockState state, Rule rule) {
        // The value falls back to 15 when neither a readable integer property nor a fixed value
        // applies.
        int power = 15;

        if (rule.property != null) {
            Property<?> prop = getProperty(state, rule.property);

            // Only an integer property present on the state is read; a property of another type,
            // or an unknown name, falls back to fixed. For example, property power at value 7
            // gives [display, "7"].
            if (prop instanceof IntegerProperty intProp) {
                if (state.hasProperty(intProp)) {
                    power = state.getValue(intProp);
                } else if (rule.fixed != null) {
                    power = rule.fixed;
                }
            } else {
                if (rule.fixed != null) power = rule.fixed;
            }
        } else if (rule.fixed != null) {
            power = rule.fixed;
        }

        return new String[]{ rule.display, String.valueOf(power) };
    }

    /**
     * This matches by property name across the state's properties and returns null when none has
     * that name.
     */
    private static Property<?> getProperty(BlockState state, String name) {
        for (Property<?> prop : state.getProperties()) {
            if (prop.getName().equals(name)) return prop;
        }
        return null;
    }
}
