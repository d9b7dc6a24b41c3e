/*
 * Checks how block tooltip rules and redstone display rules load from the config files and
 * resource packs, and how a block state is matched against them. Each test writes the JSON it
 * needs before reloading.
 */
package com.example.applestats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Files;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RedStoneWireBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class RulesTest extends GameTest {
    /**
     * A block tag in the same registry as the tool tier tags but with its own id, so test blocks
     * can belong to it.
     */
    private static final TagKey<Block> SENSORS = TagKey.create(BlockTags.NEEDS_IRON_TOOL.registry(), ResourceLocation.parse("sensors"));

    private static String redstone(BlockState state) {
        String[] display = RedstoneRuleManager.getRuleDisplay(state);
        // Joins the name and value of a rule's display, and passes null on when no rule applies.
        return display == null ? null : display[0] + ": " + display[1];
    }

    @Test
    void tooltipRulesFirstMatchInFileOrderWinsAndBadRulesAreSkipped() throws Exception {
        Files.writeString(config("block_tooltips.json"), """
                {"rules": [
                  {"match": {"block": "Bad Id!", "tag": "#Bad Tag!"}, "tooltip": "never"},
                  {"match": {"block": "minecraft:gravel"}},
                  {"match": {"block": "gravel"}, "tooltip": "Gravel"},
                  {"match": {"tag": "#minecraft:mineable/shovel"}, "tooltip": "Shovel+"},
                  {"match": {"tag": "minecraft:mineable/axe"}, "tooltip": "Axe+"},
                  {"match": {"block": "sand"}, "tooltip": "Sand"}
                ]}""");
        BlockTooltipManager.loadConfig();
        assertEquals("Gravel", BlockTooltipManager.getTooltip(block("gravel", new Block(BlockTags.MINEABLE_WITH_SHOVEL))));
        // Sand carries the shovel tag, and that tag rule comes before the sand rule in the file,
        // so the tag rule wins.
        assertEquals("Shovel+", BlockTooltipManager.getTooltip(block("sand", new Block(BlockTags.MINEABLE_WITH_SHOVEL))));
        // A tag written without the leading # still matches.
        assertEquals("Axe+", BlockTooltipManager.getTooltip(block("oak_log", new Block(BlockTags.MINEABLE_WITH_AXE))));
        // No rule fits stone, so the tooltip falls back to its tool tag with no tier.
        assertEquals("Pickaxe (Any)", BlockTooltipManager.getTooltip(block("stone", new Block(BlockTags.MINEABLE_WITH_PICKAXE))));
    }

    @Test
    void withoutRulesTheToolTagsGiveTheToolAndTheStrictestTier() {
        // Pickaxe is expected over axe, and the stricter diamond tier over iron.
        assertEquals("Pickaxe (Diamond+)", BlockTooltipManager.getTooltip(block("obsidian",
                new Block(BlockTags.MINEABLE_WITH_PICKAXE, BlockTags.MINEABLE_WITH_AXE, BlockTags.NEEDS_DIAMOND_TOOL, BlockTags.NEEDS_IRON_TOOL))));
        assertEquals("Axe (Iron+)", BlockTooltipManager.getTooltip(block("a", new Block(BlockTags.MINEABLE_WITH_AXE, BlockTags.NEEDS_IRON_TOOL))));
        assertEquals("Shovel (Any)", BlockTooltipManager.getTooltip(block("b", new Block(BlockTags.MINEABLE_WITH_SHOVEL))));
        assertEquals("Hoe (Stone+)", BlockTooltipManager.getTooltip(block("c", new Block(BlockTags.MINEABLE_WITH_HOE, BlockTags.NEEDS_STONE_TOOL))));
        // A tier tag alone, with no tool tag, gives no tooltip.
        assertNull(BlockTooltipManager.getTooltip(block("glass", new Block(BlockTags.NEEDS_STONE_TOOL))));
    }

    @Test
    void anExistingTooltipConfigIsKeptAndEmptyOrInvalidJsonLeavesNoRules() throws Exception {
        String rules = "{\"rules\": [{\"match\": {\"block\": \"stone\"}, \"tooltip\": \"Rock\"}]}";
        Files.writeString(config("block_tooltips.json"), rules);
        BlockState stone = block("stone", new Block());
        BlockTooltipManager.loadConfig();
        assertEquals(rules, Files.readString(config("block_tooltips.json")));
        assertEquals("Rock", BlockTooltipManager.getTooltip(stone));
        for (String broken : new String[] { "", "{\"rules\": [" }) {
            Files.writeString(config("block_tooltips.json"), broken);
            BlockTooltipManager.loadConfig();
            // Empty or cut-off JSON leaves no rules, and plain stone has no tool tag to fall back
            // on.
            assertNull(BlockTooltipManager.getTooltip(stone));
        }
    }

    @Test
    void redstoneBlockRuleBeforeTagRulesThenLivePropertyElseFixedElse15() throws Exception {
        Files.writeString(config("redstone_rules.json"), """
                {"rules": [
                  {"match": {"tag": "#minecraft:sensors"}, "display": "Sensor", "property": "power"},
                  {"match": {"block": "minecraft:detector"}, "display": "Detector", "property": "power", "fixed": 4},
                  {"match": {"block": "minecraft:lamp"}, "display": "Lamp", "fixed": 9}
                ]}""");
        RedstoneRuleManager.loadAllRules();
        Block detector = new Block(SENSORS);
        // The block rule wins over the earlier tag rule, and the state's power of 6 is read
        // through the named property.
        assertEquals("Detector: 6", redstone(block("detector", detector).setValue(RedStoneWireBlock.POWER, 6)));
        // For the default state, the fixed 4 is expected instead of a live value.
        assertEquals("Detector: 4", redstone(detector.defaultBlockState()));
        // A rule with a property but neither a live value nor a fixed one gives 15.
        assertEquals("Sensor: 15", redstone(block("sculk_sensor", new Block(SENSORS))));
        assertEquals("Lamp: 9", redstone(block("lamp", new Block())));
        assertNull(redstone(block("dirt", new Block())));
    }

    @Test
    void theConfigFileReplacesAPackRuleOfTheSameKeyAndABadPackFileIsSkipped() throws Exception {
        // A pack file that is not valid JSON is expected to be skipped without stopping the load.
        mc.getResourceManager().resources.put(ResourceLocation.parse("broken:applestat/redstone_rules.json"), new Resource("{"));
        mc.getResourceManager().resources.put(ResourceLocation.parse("pack:applestat/redstone_rules.json"), new Resource("""
                {"rules": [{"match": {"block": "minecraft:detector"}, "display": "Pack"},
                           {"match": {"block": "minecraft:observer"}, "display": "Observer", "fixed": 3}]}"""));
        Files.writeString(config("redstone_rules.json"),
                "{\"rules\": [{\"match\": {\"block\": \"minecraft:detector\"}, \"display\": \"Config\"}]}");
        RedstoneRuleManager.loadAllRules();
        // The config file's detector rule replaces the pack's rule for the same block, and with no
        // property or fixed value it shows 15. The pack's observer rule is still used.
        assertEquals("Config: 15", redstone(block("detector", new Block())));
        assertEquals("Observer: 3", redstone(block("observer", new Block())));
    }
}
