/*
 * Settings screen with ten toggle checkboxes in rows and, for the first eight rows, X and Y text
 * fields for HUD positions. init reloads the settings from SettingsManager and builds the widgets
 * from parallel arrays. Their order must match the index mapping in saveSettings. Save & Apply
 * writes the checkbox states and parsed positions into the shared settings object, persists them
 * and returns to the parent screen. Cancel and ESC return without writing. A position of -1 means
 * automatic placement and appears as "Default" in the fields.
 */
package com.example.applestats;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** Apple Stat 配置界面.
 *
 * <p>允许玩家通过GUI界面开启/关闭HUD功能.
 *
 * <h3>保存</h3>
 * <p>点击"Save & Apply"后，设置通过{@link SettingsManager}保存。
 *
 * <h3>自定义位置</h3>
 * <p>可以为前8个HUD功能设置自定义X/Y坐标，"Default"表示自动位置。
 */
public class ApplestatConfigScreen extends Screen {

    private final Screen parent;
    /**
     * Index i refers to the same HUD element in all three arrays. Only the first eight rows have
     * position fields.
     */
    private final Checkbox[] checkboxes = new Checkbox[10];
    private final EditBox[] editBoxesX = new EditBox[8];
    private final EditBox[] editBoxesY = new EditBox[8];

    public ApplestatConfigScreen(Screen parent) {
        super(Component.literal("Apple Stat Settings"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        super.init();

        // Load current settings
        SettingsManager.loadSettings();
        ApplestatSettings s = SettingsManager.getSettings();

        int centerX = this.width / 2;
        int startY = 15;
        int spacing = 20;

        int leftX = centerX - 160;
        int fieldX = centerX + 90; // X/Y fields to the right

        // === HUD Components Config ===
        String[] chkLabels = {
            "Show Coordinates",
            "Show Direction",
            "Show Saturation",
            "Show Food Saturation",
            "Show Block Tooltip",
            "Show Entity Info",
            "Show Redstone",
            "Show Crop Growth",
            "Show Horse Stats",
            "Give Death Book"
        };

        // This order must match chkLabels and the checkbox indices read in saveSettings.
        boolean[] chkStates = {
            s.showCoordinates,
            s.showDirection,
            s.showSaturation,
            s.showFoodSaturation,
            s.showBlockTooltip,
            s.showEntityInfo,
            s.showRedstone,
            s.showCropGrowth,
            s.showHorseStats,
            s.deathBook
        };

        // Load POS values for the 8 HUD elements that have them
        int[] valsX = {s.coordsX, s.directionX, s.saturationX, s.foodSatX, s.tooltipX, s.entityInfoX, s.redstoneX, s.cropGrowthX};
        int[] valsY = {s.coordsY, s.directionY, s.saturationY, s.foodSatY, s.tooltipY, s.entityInfoY, s.redstoneY, s.cropGrowthY};

        for (int i = 0; i < checkboxes.length; i++) {
            // Rows are 20 px apart from y=15, so row 3 sits at 15 + 60 = 75.
            int yPos = startY + (spacing * i);
            
            // Checkbox
            checkboxes[i] = Checkbox.builder(Component.literal(chkLabels[i]), this.font)
                    .pos(leftX, yPos)
                    .selected(chkStates[i])
                    .build();
            this.addRenderableWidget(checkboxes[i]);
            
            // X/Y Fields (Only for the first 8 items which are HUD elements)
            if (i < editBoxesX.length) {
                editBoxesX[i] = createEditBox(fieldX, yPos, valsX[i]);
                editBoxesY[i] = createEditBox(fieldX + 55, yPos, valsY[i]);
            }
        }

        // The buttons go 10 px below the last row: 15 + 20 * 10 + 10 = 225.
        int buttonY = startY + (spacing * checkboxes.length) + 10;

        this.addRenderableWidget(Button.builder(Component.literal("Save & Apply"), button -> {
            saveSettings();
            // Settings are saved before the screen switches, so the parent screen sees the new
            // values.
            this.minecraft.setScreen(parent);
        }).bounds(centerX - 155, buttonY, 100, 20).build());

        this.addRenderableWidget(Button.builder(Component.literal("Cancel"), button -> {
            this.minecraft.setScreen(parent);
        }).bounds(centerX - 50, buttonY, 100, 20).build());

        this.addRenderableWidget(Button.builder(Component.literal("Reset Positions"), button -> {
            resetToDefaultPositions();
        }).bounds(centerX + 55, buttonY, 100, 20).build());
    }

    private EditBox createEditBox(int x, int y, int value) {
        EditBox box = new EditBox(this.font, x, y, 50, 18, Component.literal(""));
        // -1 is shown as "Default", and parsePos turns that back into -1 on save.
        box.setValue(value == -1 ? "Default" : String.valueOf(value));
        return this.addRenderableWidget(box);
    }

    private void saveSettings() {
        ApplestatSettings s = SettingsManager.getSettings();
        
        // 保存开关状态
        s.showCoordinates = checkboxes[0].selected();
        s.showDirection = checkboxes[1].selected();
        s.showSaturation = checkboxes[2].selected();
        s.showFoodSaturation = checkboxes[3].selected();
        s.showBlockTooltip = checkboxes[4].selected();
        s.showEntityInfo = checkboxes[5].selected();
        s.showRedstone = checkboxes[6].selected();
        s.showCropGrowth = checkboxes[7].selected();
        s.showHorseStats = checkboxes[8].selected();
        s.deathBook = checkboxes[9].selected();

        // 保存坐标
        s.coordsX = parsePos(editBoxesX[0].getValue());
        s.coordsY = parsePos(editBoxesY[0].getValue());
        s.directionX = parsePos(editBoxesX[1].getValue());
        s.directionY = parsePos(editBoxesY[1].getValue());
        s.saturationX = parsePos(editBoxesX[2].getValue());
        s.saturationY = parsePos(editBoxesY[2].getValue());
        s.foodSatX = parsePos(editBoxesX[3].getValue());
        s.foodSatY = parsePos(editBoxesY[3].getValue());
        s.tooltipX = parsePos(editBoxesX[4].getValue());
        s.tooltipY = parsePos(editBoxesY[4].getValue());
        s.entityInfoX = parsePos(editBoxesX[5].getValue());
        s.entityInfoY = parsePos(editBoxesY[5].getValue());
        s.redstoneX = parsePos(editBoxesX[6].getValue());
        s.redstoneY = parsePos(editBoxesY[6].getValue());
        s.cropGrowthX = parsePos(editBoxesX[7].getValue());
        s.cropGrowthY = parsePos(editBoxesY[7].getValue());

        // 调用 SettingsManager 保存设置
        SettingsManager.saveSettings();
    }

    /**
     * Blank text, "Default" in any letter case, and non-numeric text all become -1. " 42 " becomes
     * 42, and "-5" parses as -5.
     */
    private int parsePos(String input) {
        if (input == null || input.trim().isEmpty()) return -1;
        String trimmed = input.trim();
        if (trimmed.equalsIgnoreCase("Default")) return -1;
        try {
            return Integer.parseInt(trimmed);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * This only rewrites the field text, and nothing is stored until Save & Apply. The values
     * match the defaults in ApplestatSettings.
     */
    private void resetToDefaultPositions() {
        // Default positions
        String[] defX = {"6", "6", "Default", "Default", "6", "6", "6", "6"};
        String[] defY = {"6", "18", "Default", "Default", "36", "54", "72", "90"};
        
        for (int i = 0; i < editBoxesX.length; i++) {
            editBoxesX[i].setValue(defX[i]);
            editBoxesY[i].setValue(defY[i]);
        }
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Draws the vanilla background through super, because this class's own renderBackground
        // override is empty.
        super.renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        
        // A mostly opaque black layer over the whole screen keeps the rows readable.
        guiGraphics.fill(0, 0, this.width, this.height, 0xCC000000);
        guiGraphics.drawCenteredString(this.font, this.title, this.width / 2, 5, 0xFFFFFF);

        // Draw Headers
        int startY = 15;
        int spacing = 20;
        int fieldX = this.width / 2 + 90;
        
        for (int i = 0; i < editBoxesX.length; i++) {
            // The X and Y labels sit 8 px above each field row. Their offsets are 55 apart, the
            // same as the gap between the X and Y fields.
            int yPos = startY + (spacing * i) - 8;
            guiGraphics.drawString(this.font, "X", fieldX + 12, yPos, 0x888888, false);
            guiGraphics.drawString(this.font, "Y", fieldX + 67, yPos, 0x888888, false);
        }

        // Instruction hint
        String hint = "Origin: Top-Left (0,0)  |  X increases → Right  |  Y increases ↓ Down  |  'Default' = Auto";
        guiGraphics.drawCenteredString(this.font, Component.literal(hint), this.width / 2, this.height - 15, 0x888888);
        
        // Widgets are drawn last, on top of the background and labels.
        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Left empty: render draws the background first, and super.render would draw it again
        // over the title, the X/Y labels and the hint.
    }

    @Override
    public void onClose() {
        // Go back to the parent screen when ESC is pressed
        this.minecraft.setScreen(parent);
    }

    @Override
    public boolean isPauseScreen() {
        return false; // Don't pause the game when opening the config
    }
}
