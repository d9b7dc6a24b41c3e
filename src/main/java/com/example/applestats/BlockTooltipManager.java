/*
 * Works out a short tool hint for a block state. User rules from a JSON file in the config folder
 * are tried in order, and when none matches, a hint is built from the vanilla mineable and
 * needs-tool tags. loadConfig must run before getTooltip has any rules. Until then, or after a
 * failed load, the rule list is empty and only tag-derived hints appear. A missing file is created
 * from a bundled default resource, or with an empty rule list when that resource is absent.
 */
package com.example.applestats;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.loading.FMLPaths;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 管理基于方块ID或标签的自定义工具提示.
 *
 * <p>从 config/applestat/block_tooltips.json 读取规则配置。
 *
 * <h3>配置文件格式</h3>
 * <pre>{
 *   "rules": [
 *     {
 *       "match": {
 *         "block": "minecraft:gravel"
 *       },
 *       "tooltip": "Shovel+"
 *     },
 *     {
 *       "match": {
 *         "tag": "#minecraft:mineable/pickaxe"
 *       },
 *       "tooltip": "Pickaxe (Wooden+)"
 *     }
 *   ]
 * }</pre>
 *
 * <h3>工作原理</h3>
 * <ol>
 *     <li>加载JSON配置文件</li>
 *     <li>遍历规则，检查方块是否匹配</li>
 *     <li>支持按方块ID和标签（#开头）匹配</li>
 *     <li>返回第一个匹配项的工具提示</li>
 * </ol>
 * <p>
 * <h3>使用方法</h3>
 * <pre>
 * String tooltip = BlockTooltipManager.getTooltip(blockState);
 * if (tooltip != null) {
 *     guiGraphics.drawString(font, tooltip, x, y, 0xFFFFFF);
 * }
 * </pre>
 */
public class BlockTooltipManager {
    private static final Logger LOGGER = LoggerFactory.getLogger("applestat");
    private static final String CONFIG_FILE = "applestat/block_tooltips.json";

    /**
     * Each loadConfig replaces this list as a whole rather than changing it in place.
     */
    private static List<Rule> rules = new ArrayList<>();

    /**
     * Gson fills these public fields, and either one may be null. getTooltip skips rules without a
     * match or a tooltip.
     */
    public static class Rule {
        public Match match;
        public String tooltip;
    }

    /**
     * A match may set a block id, a tag, or both. The block id is tested first.
     */
    public static class Match {
        public String block;
        public String tag;
    }

    public static void loadConfig() {
        Path configPath = FMLPaths.CONFIGDIR.get().resolve(CONFIG_FILE);
        File configFile = configPath.toFile();
        
        // A file that already exists is never overwritten, so user edits survive restarts.
        if (!configFile.exists()) {
            try {
                // 确保父目录存在
                Files.createDirectories(configPath.getParent());
                
                // 尝试从模组资源中复制默认配置
                try (InputStream in = BlockTooltipManager.class.getResourceAsStream("/assets/applestat/default_tooltips.json")) {
                    if (in != null) {
                        Files.copy(in, configPath);
                        LOGGER.info("Default config copied to: {}", configPath);
                    } else {
                        // 如果资源不存在，写入内置默认内容
                        writeDefaultConfig(configFile);
                        LOGGER.info("Fallback default config written to: {}", configPath);
                    }
                }
            } catch (IOException e) {
                LOGGER.error("Failed to create default config: ", e);
                // 创建失败时使用空规则
                rules = new ArrayList<>();
                // If the file cannot be created, reading is skipped and the rule list stays empty.
                return;
            }
        }

        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        try (Reader reader = new FileReader(configFile)) {
            ConfigWrapper wrapper = gson.fromJson(reader, ConfigWrapper.class);
            // Gson returns null for an empty file, and a file without a "rules" key leaves the
            // list null. Both cases become an empty rule list.
            if (wrapper != null && wrapper.rules != null) {
                rules = wrapper.rules;
                LOGGER.info("Loaded {} rules from config.", rules.size());
            } else {
                rules = new ArrayList<>();
                LOGGER.warn("Config file is empty or invalid, using empty rules.");
            }
        } catch (IOException | JsonSyntaxException e) {
            LOGGER.error("Failed to load config: ", e);
            rules = new ArrayList<>();
        }
    }

    /**
     * Mirrors the top-level {"rules": [...]} object of the file.
     */
    private static class ConfigWrapper {
        List<Rule> rules;
    }

    private static void writeDefaultConfig(File file) throws IOException {
        String defaultJson = "{\n  \"rules\": []\n}";
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(defaultJson);
        }
    }

    public static String getTooltip(BlockState state) {
        Block block = state.getBlock();
        ResourceLocation blockId = BuiltInRegistries.BLOCK.getKey(block);

        for (Rule rule : rules) {
            // An incomplete rule is skipped without stopping the rules after it.
            if (rule.match == null || rule.tooltip == null) continue;

            // 方块匹配
            if (rule.match.block != null) {
                ResourceLocation ruleBlockId = null;
                try {
                    // An id that cannot be parsed is ignored, and the rule can still match through
                    // its tag. An id without a namespace, such as "gravel", parses into the
                    // minecraft namespace.
                    ruleBlockId = ResourceLocation.parse(rule.match.block);
                } catch (Exception ignored) {}
                if (ruleBlockId != null && ruleBlockId.equals(blockId)) {
                    return rule.tooltip;
                }
            }

            // 标签匹配
            if (rule.match.tag != null) {
                String tagStr = rule.match.tag;
                // 去掉开头的 #
                if (tagStr.startsWith("#")) {
                    // Tags are accepted both with and without a leading #.
                    tagStr = tagStr.substring(1);
                }
                ResourceLocation tagId = null;
                try {
                    tagId = ResourceLocation.parse(tagStr);
                } catch (Exception ignored) {}
                
                if (tagId != null) {
                    // A tag that no block carries simply never matches.
                    TagKey<Block> tagKey = TagKey.create(Registries.BLOCK, tagId);
                    if (state.is(tagKey)) {
                        return rule.tooltip;
                    }
                }
            }
        }

        // 没有匹配规则，尝试从标签生成提示
        return generateTooltipFromTags(state);
    }

    private static String generateTooltipFromTags(BlockState state) {
        // 按优先级检查工具类型
        String tool = null;
        // The checks run in priority order, so a block in several mineable tags gets the first
        // one. A block tagged mineable/axe and needs_stone_tool yields "Axe (Stone+)".
        if (state.is(BlockTags.MINEABLE_WITH_PICKAXE)) {
            tool = "Pickaxe";
        } else if (state.is(BlockTags.MINEABLE_WITH_AXE)) {
            tool = "Axe";
        } else if (state.is(BlockTags.MINEABLE_WITH_SHOVEL)) {
            tool = "Shovel";
        } else if (state.is(BlockTags.MINEABLE_WITH_HOE)) {
            tool = "Hoe";
        } else {
            // Blocks in none of the four mineable tags get no hint at all.
            return null; // 不需要工具
        }

        // 检查材质等级
        String tier = null;
        if (state.is(BlockTags.NEEDS_DIAMOND_TOOL)) {
            tier = "Diamond+";
        } else if (state.is(BlockTags.NEEDS_IRON_TOOL)) {
            tier = "Iron+";
        } else if (state.is(BlockTags.NEEDS_STONE_TOOL)) {
            tier = "Stone+";
        } else {
            // A mineable block without a tier tag shows "Any", as in "Shovel (Any)".
            tier = "Any";
        }

        return tool + " (" + tier + ")";
    }

    /**
     * Logs each rule with its block and tag joined by a comma, followed by its tooltip.
     */
    public static void printRules() {
        LOGGER.info("=== BlockTooltipManager Rules ({}) ===", rules.size());
        for (Rule rule : rules) {
            String matchStr = "";
            if (rule.match != null && rule.match.block != null) matchStr += "block:" + rule.match.block;
            if (rule.match != null && rule.match.tag != null) matchStr += (matchStr.isEmpty() ? "" : ", ") + "tag:" + rule.match.tag;
            LOGGER.info("  {} → \"{}\"", matchStr, rule.tooltip);
        }
    }
}
