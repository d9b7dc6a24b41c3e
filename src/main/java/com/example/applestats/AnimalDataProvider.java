/*
 * Builds the HUD data for the animal the player is looking at. It takes the target from
 * HudDataProvider and, when that is an Animal, collects a health and armor line plus the status,
 * food names and food items from AnimalHelper into one AnimalData holder. Any other target yields
 * null, so callers must check for null before drawing.
 */
package com.example.applestats;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.Item;

/**
 * 动物数据提供者 - 专门处理动物相关的HUD数据.
 */
public class AnimalDataProvider {

  /**
   * 获取指向动物的HUD数据.
   *
   * @param mc Minecraft实例
   * @return 如果玩家正在看向动物，返回动物数据；否则返回null
   */
  public static AnimalData getData(Minecraft mc) {
    LivingEntity target = HudDataProvider.getTargetEntity(mc);
    // A null target also fails this pattern test, so having nothing in view returns null as well.
    if (!(target instanceof Animal animal)) {
      return null;
    }

    // 构建健康信息
    String healthLine = String.format("❤ %.0f/%.0f  Armor: %d", animal.getHealth(),
        animal.getMaxHealth(), animal.getArmorValue());

    // 获取动物状态
    String status = AnimalHelper.getAnimalStatus(animal);

    // 获取喂养食物
    String foodNames = AnimalHelper.getAnimalFoods(animal);

    // 获取食物图标列表
    List<Item> foodItems = AnimalHelper.getAnimalFoodItems(animal);

    return new AnimalData(healthLine, status, foodNames, foodItems);
  }

  /**
   * 动物数据容器.
   *
   * <p>使用 public final 字段。
   */
  public static class AnimalData {
    public final String healthLine;
    public final String status;
    public final String foodNames;
    public final List<Item> foodItems;

    public AnimalData(String healthLine, String status, String foodNames,
        List<Item> foodItems) {
      this.healthLine = healthLine;
      this.status = status;
      this.foodNames = foodNames;
      this.foodItems = foodItems;
    }
  }
}
