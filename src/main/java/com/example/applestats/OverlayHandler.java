/*
 * Wires the HUD into Forge in two stages. Once at client setup it loads the tooltip config,
 * registers config, loads settings and loads redstone rules. On every render tick it draws the
 * enabled lines, reading the shared ApplestatSettings from SettingsManager. It asks
 * HudDataProvider and AnimalDataProvider for text or item data and draws each at its configured
 * coordinates. Lines whose provider returns null are skipped, and all draws are flushed once at
 * the end of the frame.
 */
package com.example.applestats;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class OverlayHandler {

    @Mod.EventBusSubscriber(modid = ApplestatMod.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModBusEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // enqueueWork runs the loaders on the main thread rather than the parallel setup
            // thread. Until SettingsManager.loadSettings has run, getSettings hands out the
            // default settings object.
            event.enqueueWork(() -> {
                BlockTooltipManager.loadConfig();
                ConfigRegistrar.register();
                SettingsManager.loadSettings();
                RedstoneRuleManager.loadAllRules();
            });
        }
    }

    @Mod.EventBusSubscriber(modid = ApplestatMod.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ForgeBusEvents {
        @SubscribeEvent
        public static void onRenderTick(TickEvent.RenderTickEvent event) {
            // Only the END phase draws, so the HUD goes on top of the finished frame and is drawn
            // once per frame rather than twice.
            if (event.phase == TickEvent.Phase.END) {
                Minecraft mc = Minecraft.getInstance();
                LocalPlayer player = mc.player;

                // Nothing is drawn with no player in the world, with the GUI hidden, or while the
                // debug screen is open.
                if (player == null || mc.options.hideGui || mc.getDebugOverlay().showDebugScreen()) return;

                int screenWidth = mc.getWindow().getGuiScaledWidth();
                int screenHeight = mc.getWindow().getGuiScaledHeight();
                // A fresh GuiGraphics is made each frame on the shared buffer source, and its
                // draws are batched until the flush at the end.
                GuiGraphics guiGraphics = new GuiGraphics(mc, mc.renderBuffers().bufferSource());

                ApplestatSettings s = SettingsManager.getSettings();

                // 1. 坐标
                if (s.showCoordinates) {
                    String text = HudDataProvider.getCoordinates(player);
                    guiGraphics.drawString(mc.font, text, s.coordsX, s.coordsY, 0xFFFFFFFF, true);
                }

                // 2. 方向
                if (s.showDirection) {
                    String text = HudDataProvider.getDirection(player);
                    guiGraphics.drawString(mc.font, text, s.directionX, s.directionY, 0xFF55FFFF, true);
                }

                // Saturation lines are hidden in creative mode, where hunger does not apply.
                if (!player.isCreative()) {
                    // 3. 饱和度
                    if (s.showSaturation) {
                        String text = HudDataProvider.getSaturation(player);
                        // A coordinate of -1 means the default spot. Half the width plus 91 sits
                        // just right of the 182-pixel hotbar, and 39 up from the bottom is the
                        // hunger bar row. On a 427x240 scaled screen that gives x 304, y 201.
                        int x = (s.saturationX == -1) ? (screenWidth / 2 + 91) : s.saturationX;
                        int y = (s.saturationY == -1) ? (screenHeight - 39) : s.saturationY;
                        // Saturation is drawn 12 pixels above its base y, so with both defaults it
                        // stacks above the food gain line, which uses the same base.
                        guiGraphics.drawString(mc.font, text, x, y - 12, 0xFFFFFF00, true);
                    }

                    // 4. 食物饱和度增益
                    if (s.showFoodSaturation) {
                        String text = HudDataProvider.getFoodSaturationGain(player);
                        if (text != null) {
                            int x = (s.foodSatX == -1) ? (screenWidth / 2 + 91) : s.foodSatX;
                            int y = (s.foodSatY == -1) ? (screenHeight - 39) : s.foodSatY;
                            guiGraphics.drawString(mc.font, text, x, y, 0xFF55FF55, true);
                        }
                    }
                }

                // 5. 红石信息
                if (s.showRedstone) {
                    String info = HudDataProvider.getRedstoneInfo(mc);
                    if (info != null) guiGraphics.drawString(mc.font, info, s.redstoneX, s.redstoneY, 0xFFFFAA00, true);
                }

                // 6. 实体信息
                if (s.showEntityInfo) {
                    AnimalDataProvider.AnimalData data = AnimalDataProvider.getData(mc);

                    if (data != null) {
                        int x = s.entityInfoX;
                        int y = s.entityInfoY;
                        guiGraphics.drawString(mc.font, data.healthLine, x, y, 0xFFFF5555, true);
                        // The food row sits one 10-pixel line below the health line.
                        y += 10;

                        // iconX advances past each piece of the food row, so the status text lands
                        // after it.
                        int iconX = x;

                        if (s.showFoodAsText) {
                            String displayText;
                            if (data.foodNames != null && !data.foodNames.isEmpty()) {
                                displayText = "Feed " + data.foodNames;
                            } else {
                                displayText = "[NO FOOD]";
                            }
                            guiGraphics.drawString(mc.font, displayText, iconX, y + 3, 0xFFFFFF, true);
                            // This leaves a 10-pixel gap after the food text before the status.
                            iconX += mc.font.width(displayText) + 10;

                        } else {
                            for (int i=0; i < data.foodItems.size(); i++) {
                                ItemStack stack = new ItemStack(data.foodItems.get(i));
                                guiGraphics.pose().pushPose();
                                // Pushing z forward by 150 inside push/pop moves only the item
                                // icon in depth; popping restores the pose, so later text is
                                // unaffected.
                                guiGraphics.pose().translate(0.0F, 0.0F, 150.0F);
                                guiGraphics.renderItem(stack, iconX, y);
                                guiGraphics.pose().popPose();
                                // Item icons are 16 pixels wide, so stepping 18 leaves a 2-pixel
                                // gap between them.
                                iconX += 18;
                            }
                        }

                        if (data.status != null) {
                            int color = 0xFFAAAAAA;
                            // The status colour works like this: exactly now is green, text
                            // starting with later is orange, text starting with to grow or
                            // mentioning Taming is red, and anything else stays grey.
                            if (data.status.equals("now")) color = 0xFF55FF55;
                            else if (data.status.startsWith("later")) color = 0xFFFFAA00;
                            else if (data.status.startsWith("to grow") || data.status.contains("Taming")) color = 0xFFFF5555;
                            guiGraphics.drawString(mc.font, data.status, iconX, y + 3, color, true);
                        }
                    }

                    // A non-animal target gets a health and armor line at the same spot as the
                    // animal block; getEntityInfo itself also returns null for animals.
                    LivingEntity target = HudDataProvider.getTargetEntity(mc);
                    if (target != null) {
                        if (!(target instanceof Animal)) {
                            String info = HudDataProvider.getEntityInfo(mc);
                            if (info != null) {
                                guiGraphics.drawString(mc.font, info, s.entityInfoX, s.entityInfoY, 0xFFFF5555, true);
                            }
                        }
                    }
                }

                // 7. 作物生长信息
                if (s.showCropGrowth) {
                    String info = HudDataProvider.getCropGrowthInfo(mc);
                    if (info != null) guiGraphics.drawString(mc.font, info, s.cropGrowthX, s.cropGrowthY, 0xFF55FF55, true);
                }

                // 8. 方块 TOOLTIP
                if (s.showBlockTooltip) {
                    String tooltip = HudDataProvider.getBlockTooltip(mc);
                    if (tooltip != null) {
                        guiGraphics.drawString(mc.font, "Block: " + tooltip, s.tooltipX, s.tooltipY, 0xFFAAAAAA, true);
                    }
                }

                // This sends everything queued on the buffer source this frame to the screen in
                // one batch.
                guiGraphics.flush();
            }
        }
    }
}
