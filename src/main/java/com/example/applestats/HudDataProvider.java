/*
 * Builds the text lines the HUD draws each frame from the local player and from whatever the
 * crosshair points at. Each method returns null when there is nothing to show, so the caller can
 * skip drawing. Player lines read position, look vector, saturation and held food. Block lines
 * read the state under mc.hitResult and defer to BlockTooltipManager and RedstoneRuleManager.
 * Entity lines pick a living target from the crosshair first, then from a narrow view cone. All
 * methods are static and keep no state of their own.
 */
package com.example.applestats;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.RedStoneWireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class HudDataProvider {
    public static String getCoordinates(Player player) {
        // %.0f rounds to the nearest whole block rather than flooring, so an X of 10.6 shows as
        // 11.
        return String.format("X %.0f  Y %.0f  Z %.0f", player.getX(), player.getY(), player.getZ());
    }

    public static String getDirection(Player player) {
        Vec3 lookVec = player.getLookAngle();
        // The look angle is a unit vector, so each component lies between -1 and 1; looking
        // straight north prints about Face[0.0, 0.0, -1.0].
        return String.format("Face[%.1f, %.1f, %.1f]", lookVec.x, lookVec.y, lookVec.z);
    }

    public static String getSaturation(Player player) {
        return "Sat: " + String.format("%.1f", player.getFoodData().getSaturationLevel());
    }

    public static String getFoodSaturationGain(Player player) {
        ItemStack heldItem = player.getMainHandItem();
        // An item with no FOOD component gives null here, which makes the method return null and
        // the overlay draw nothing.
        FoodProperties food = heldItem.get(DataComponents.FOOD);

        if (food != null) {
            // saturation() is already the saturation a food grants (nutrition times its modifier
            // times two); 4 nutrition with a 0.3 modifier gives 2.4, shown as "+2.4".
            float gain = food.saturation();
            return "+" + String.format("%.1f", gain);
        }
        return null;
    }

    public static String getBlockTooltip(Minecraft mc) {
        HitResult hit = mc.hitResult;
        // Only block hits are read; a miss or an entity hit yields null, so the tooltip line is
        // skipped.
        if (hit != null && hit.getType() == HitResult.Type.BLOCK) {
            BlockHitResult blockHit = (BlockHitResult) hit;
            BlockState state = mc.level.getBlockState(blockHit.getBlockPos());
            return BlockTooltipManager.getTooltip(state);
        }
        return null;
    }

    public static LivingEntity getTargetEntity(Minecraft mc) {
        LocalPlayer player = mc.player;
        if (player == null) return null;

        // The game's own crosshair pick wins when it is a living entity; the cone search below
        // runs only otherwise.
        Entity target = mc.crosshairPickEntity;
        if (target instanceof LivingEntity living) {
            return living;
        }

        double range = 6.0;
        double angleTolerance = 5.0;
        Vec3 start = player.getEyePosition(1.0F);
        Vec3 look = player.getLookAngle();

        // Candidates come from the player's box grown by 6 on every side, so one near a box corner
        // can be farther than 6 blocks away; the player and dead entities are filtered out.
        List<LivingEntity> candidates = mc.level.getEntitiesOfClass(LivingEntity.class,
                player.getBoundingBox().inflate(range), (e) -> e != player && e.isAlive());

        LivingEntity best = null;
        double bestScore = Double.MAX_VALUE;

        for(LivingEntity e : candidates) {
            Vec3 end = e.getBoundingBox().getCenter();
            Vec3 toTarget = end.subtract(start).normalize();
            // This is the angle in degrees between the look direction and the direction to the
            // target's box centre. A dot product of 0.999 gives about 2.6 degrees, inside the 5
            // degree cone, while 0.99 gives about 8.1 degrees and is skipped.
            double angle = Math.acos(look.dot(toTarget)) * 180.0 / Math.PI;
            if (angle <= angleTolerance) {
                // Among entities inside the cone, the nearest by squared distance wins; squaring
                // keeps the same order without a square root.
                double distSq = start.distanceToSqr(end);
                if (distSq < bestScore) {
                    bestScore = distSq;
                    best = e;
                }
            }
        }
        return best;
    }

    public static String getEntityInfo(Minecraft mc) {
        LivingEntity living = getTargetEntity(mc);
        if (living == null) return null;
        // Animals give null here, because the overlay shows them through AnimalDataProvider
        // instead.
        if (living instanceof Animal) return null;

        return formatEntityInfo(living);
    }

    private static String formatEntityInfo(LivingEntity living) {
        String name = living.getName().getString();
        float health = living.getHealth();
        float maxHealth = living.getMaxHealth();
        int armor = living.getArmorValue();

        // Health values are rounded, so 19.5 of 20 shows as 20/20.
        return String.format("%s: %.0f/%.0f ❤  Armor: %d", name, health, maxHealth, armor);
    }

    public static String getRedstoneInfo(Minecraft mc) {
        HitResult hit = mc.hitResult;
        if (hit != null && hit.getType() == HitResult.Type.BLOCK) {
            BlockHitResult blockHit = (BlockHitResult) hit;
            BlockPos pos = blockHit.getBlockPos();
            Level level = mc.level;
            BlockState state = level.getBlockState(pos);
            Block block = state.getBlock();

            // The checks run in a fixed order and the first hit returns: a configured rule, then
            // wire power, then the block's own strongest output, then power reaching it from
            // neighbours.
            var ruleResult = RedstoneRuleManager.getRuleDisplay(state);
            if (ruleResult != null) {
                String displayText = ruleResult[0];
                String valueStr = ruleResult[1];
                return displayText + ": " + valueStr;
            }

            if (block instanceof RedStoneWireBlock) {
                int power = state.getValue(RedStoneWireBlock.POWER);
                return "Redstone: " + power;
            }

            int outputSignal = 0;
            // This takes the highest signal over all six directions, so a block emitting 15 on one
            // side shows Source: 15.
            for (Direction dir : Direction.values()) {
                int s = state.getSignal(level, pos, dir);
                if (s > outputSignal) outputSignal = s;
            }
            if (outputSignal > 0) return "Source: " + outputSignal;

            // This is reached only when the block emits nothing itself; a block with no power
            // anywhere falls through to null.
            int indirectSignal = level.getBestNeighborSignal(pos);
            if (indirectSignal > 0) return "Powered: " + indirectSignal;
        }
        return null;
    }

    // 作物生长信息
    public static String getCropGrowthInfo(Minecraft mc) {
        HitResult hit = mc.hitResult;
        if (hit != null && hit.getType() == HitResult.Type.BLOCK) {
            BlockHitResult blockHit = (BlockHitResult) hit;
            BlockState state = mc.level.getBlockState(blockHit.getBlockPos());
            Block block = state.getBlock();

            if (block instanceof CropBlock crop) {
                // 获取年龄和最大年龄
                int age = crop.getAge(state);
                int maxAge = crop.getMaxAge();

                // Using >= means an age at or above the crop's maximum counts as ready.
                if (age >= maxAge) {
                    return "Crop: Ready to Harvest"; // 成熟
                } else {
                    return "Crop: Growing"; // 生长中
                }
            }
        }
        return null;
    }
}
