/*
 * Mutable holder of the HUD on/off switches and per-element screen positions, whose initial field
 * values serve as defaults. The config screen reads and writes these fields directly. Position
 * fields use -1 for automatic placement.
 */
package com.example.applestats;

public class ApplestatSettings {
    // 组件开关
    public boolean showCoordinates = true;
    public boolean showDirection = true;
    public boolean showSaturation = true;
    public boolean showFoodSaturation = true;
    public boolean showBlockTooltip = true;
    /**
     * Horse stat names are the only HUD toggle that starts off.
     */
    public boolean showHorseStats = false;
    public boolean deathBook = true;
    public boolean showEntityInfo = true;
    public boolean showRedstone = true;
    public boolean showCropGrowth = true;
    // 食物恢复效果显示模式：false = 图标(默认), true = 英文文本
    public boolean showFoodAsText = false;

    // 自定义坐标 (X, Y)，-1 表示默认位置
    public int coordsX = 6, coordsY = 6;
    public int directionX = 6, directionY = 18;
    public int saturationX = -1, saturationY = -1;
    public int foodSatX = -1, foodSatY = -1;
    public int tooltipX = 6, tooltipY = 36;
    public int entityInfoX = 6, entityInfoY = 54;
    public int redstoneX = 6, redstoneY = 72;
    public int cropGrowthX = 6, cropGrowthY = 90;


    /**
     * The death position has no fields in the config screen, so it keeps this default unless set
     * elsewhere.
     */
    public int deathX = 6, deathY = 108;
}
