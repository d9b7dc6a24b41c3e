/*
 * Works out breeding information for an animal shown in the HUD: which items it eats, their
 * display names, and a short status string. Untamed wolves and horse-like mounts get fixed food
 * lists. Every other animal is tested against every registered item with its own isFood check, and
 * the result is cached per entity type. Age and love state are read from the integrated server's
 * copy of the entity when a singleplayer server exists, and otherwise come from the client or stay
 * null. getAnimalStatus combines getServerAge, isAnimalInLove, hasBreedingFood and
 * getBreedingCooldownSeconds in a fixed order of priority.
 */
package com.example.applestats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class AnimalHelper {

  // 缓存不同动物类型的食物列表（按实体类型，而不是个体）
  private static final Map<EntityType<?>, List<Item>> FOOD_CACHE = new HashMap<>();

  /** 获取动物的喂养食物图标列表（返回多个食物）. */
  public static List<Item> getAnimalFoodItems(Animal animal) {
    // 特殊处理：野狼
    if (animal instanceof Wolf wolf && !wolf.isTame()) {
      // An untamed wolf gets only a bone. Tamed wolves fall through to the general isFood scan
      // below.
      return List.of(Items.BONE);
    }

    // Horses, donkeys and mules; llamas and camels eat other foods and take the general path below.
    if (animal instanceof AbstractHorse horse && !(animal instanceof Llama)
        && !(animal instanceof Camel)) {
      // Untamed horses list taming foods. Tamed ones list the golden breeding foods first, then
      // the healing foods.
      if (!horse.isTamed()) {
        return List.of(Items.WHEAT, Items.APPLE, Items.SUGAR, Items.GOLDEN_APPLE);
      } else {
        return List.of(Items.GOLDEN_APPLE, Items.GOLDEN_CARROT, Items.WHEAT, Items.APPLE);
      }
    }

    // 检查缓存
    EntityType<?> type = animal.getType();
    // A hit returns the same list object that was stored, so every caller shares it and must not
    // modify it.
    if (FOOD_CACHE.containsKey(type)) {
      return FOOD_CACHE.get(type);
    }

    // 通用逻辑：遍历所有物品，使用每个动物自身的 isFood() 判断。
    List<Item> foods = new ArrayList<>();
    // The scan builds one ItemStack per registered item, which is why its result is cached. An
    // item whose isFood check throws is treated as not food.
    for (Item item : BuiltInRegistries.ITEM) {
      ItemStack testStack = new ItemStack(item);
      try {
        if (animal.isFood(testStack)) {
          foods.add(item);
        }
      } catch (Exception e) {
        // 某些动物的isFood可能需要额外检查，跳过
      }
    }

    // Empty lists are cached too, so types that eat nothing are not scanned again. The list found
    // for the first animal of a type is reused for every other animal of that type.
    FOOD_CACHE.put(type, foods);
    return foods;
  }

  public static String getAnimalFoods(Animal animal) {
    // 特殊处理：野狼
    if (animal instanceof Wolf wolf && !wolf.isTame()) {
      return new ItemStack(Items.BONE).getHoverName().getString();
    }

    // Horses, donkeys and mules; llamas and camels eat other foods and take the general path below.
    if (animal instanceof AbstractHorse horse && !(animal instanceof Llama)
        && !(animal instanceof Camel)) {
      String goldenApple = new ItemStack(Items.GOLDEN_APPLE).getHoverName().getString();
      String goldenCarrot = new ItemStack(Items.GOLDEN_CARROT).getHoverName().getString();
      String wheat = new ItemStack(Items.WHEAT).getHoverName().getString();
      String apple = new ItemStack(Items.APPLE).getHoverName().getString();

      if (!horse.isTamed()) {
        return wheat + " / " + apple + " / " + goldenApple;
      } else {
        // Tamed horses show golden apple and golden carrot under Breed, and wheat and apple under
        // Heal.
        return "Breed: " + goldenApple + ", " + goldenCarrot + " | Heal: " + wheat + ", " + apple;
      }
    }

    // 获取食物列表
    List<Item> foods = getAnimalFoodItems(animal);

    // An empty food list gives null rather than an empty string, so callers can leave the food
    // line out.
    if (foods == null || foods.isEmpty()) {
      return null;
    }

    // 转换为文本
    return foods.stream().map(item -> new ItemStack(item).getHoverName().getString())
        .collect(Collectors.joining(" / "));
  }

  /**
   * 获取剩余繁殖冷却时间（秒）.
   *
   * @param animal 动物实体
   * @return 剩余秒数，如果不在冷却中返回null
   */
  public static Integer getBreedingCooldownSeconds(Animal animal) {
    Integer serverAge = getServerAge(animal);
    if (serverAge != null && serverAge > 0) {
      // age 是游戏刻数（ticks），20 ticks = 1秒
      return serverAge / 20;
    }
    // Null means the animal is not cooling down or the server value could not be read. The two
    // cases are not told apart.
    return null;
  }

  public static String getAnimalStatus(Animal animal) {
    // 尝试从服务器获取真实年龄数据（单人游戏）
    Integer serverAge = getServerAge(animal);

    // 1. 成长状态
    if (animal.isBaby()) {
      // A baby's server age is negative and counts up toward zero, so -24000 displays "to grow
      // (1200s)". Without server data only "to grow" is shown.
      if (serverAge != null && serverAge < 0) {
        // age < 0 表示还在成长，getAge返回负数时取绝对值
        int secondsLeft = Math.abs(serverAge) / 20;
        return "to grow (" + secondsLeft + "s)";
      }
      return "to grow";
    }

    // Untamed tamables and untamed horses report taming before love or cooldown are checked.
    if (animal instanceof TamableAnimal tamable && !tamable.isTame()) {
      return "now (Taming)";
    }

    if (animal instanceof AbstractHorse horse && !horse.isTamed()) {
      return "now (Taming)";
    }

    // 2. 已处于求爱状态
    if (isAnimalInLove(animal)) {
      return "later";
    }

    // An adult with a non-empty food list is "now" unless its server age is still positive, which
    // means it is in breeding cooldown.
    if (hasBreedingFood(animal)) {
      // 3. 检查是否在繁殖冷却中
      Integer cooldownSeconds = getBreedingCooldownSeconds(animal);
      if (cooldownSeconds != null) {
        return "later (" + cooldownSeconds + "s)";
      }
      return "now";
    }

    // Adults whose food scan found nothing end here.
    return "later";
  }

  private static boolean hasBreedingFood(Animal animal) {
    if (animal instanceof TamableAnimal tamable && !tamable.isTame()) {
      return true;
    }
    if (animal instanceof AbstractHorse horse && !horse.isTamed()) {
      return true;
    }
    List<Item> foods = getAnimalFoodItems(animal);
    return foods != null && !foods.isEmpty();
  }

  private static boolean isAnimalInLove(Animal animal) {
    try {
      Minecraft mc = Minecraft.getInstance();
      // The server copy is looked up by UUID in the same dimension. Any exception is swallowed and
      // the client-side flag is used.
      if (mc.hasSingleplayerServer() && mc.getSingleplayerServer() != null) {
        ServerLevel serverLevel = mc.getSingleplayerServer().getLevel(animal.level().dimension());
        if (serverLevel != null) {
          Entity serverEntity = serverLevel.getEntity(animal.getUUID());
          if (serverEntity instanceof Animal serverAnimal) {
            return serverAnimal.isInLove();
          }
        }
      }
    } catch (Exception e) {
    }
    // This is the fallback on multiplayer servers or when the server copy cannot be found.
    return animal.isInLove();
  }

  /**
   * 获取动物的真实年龄（从单人游戏服务器）.
   *
   * @param animal 动物实体
   * @return 服务器端的age值，如果无法获取则返回null
   */
  private static Integer getServerAge(Animal animal) {
    try {
      Minecraft mc = Minecraft.getInstance();
      if (mc.hasSingleplayerServer() && mc.getSingleplayerServer() != null) {
        // 从服务器端获取真实的动物实体
        ServerLevel serverLevel = mc.getSingleplayerServer().getLevel(animal.level().dimension());
        if (serverLevel != null) {
          Entity serverEntity = serverLevel.getEntity(animal.getUUID());
          if (serverEntity instanceof AgeableMob serverAgeable) {
            return serverAgeable.getAge();
          }
        }
      }
    } catch (Exception e) {
      // 静默失败
    }
    // Null comes back on multiplayer servers, when the entity is missing from the server level, or
    // on any exception.
    return null;
  }
}
