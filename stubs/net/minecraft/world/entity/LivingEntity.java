// Stand-in for the game's LivingEntity: health, attributes (max health and armour among them) and the held item.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<Attributes, Double> attributes = new EnumMap<>(Attributes.class);
    private float health;
    private ItemStack mainHandItem = ItemStack.EMPTY;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public double getAttributeValue(Attributes attribute) {
        return attributes.getOrDefault(attribute, 0.0);
    }

    public void setAttributeValue(Attributes attribute, double value) {
        attributes.put(attribute, value);
    }

    public float getHealth() {
        return health;
    }

    /**
     * Stores any value as given; the game clamps health to between 0 and the max health.
     */
    public void setHealth(float health) {
        this.health = health;
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public int getArmorValue() {
        return (int) getAttributeValue(Attributes.ARMOR);
    }

    public ItemStack getMainHandItem() {
        return mainHandItem;
    }

    public void setItemInHand(ItemStack stack) {
        mainHandItem = stack;
    }

    public boolean isBaby() {
        return false;
    }

    @Override
    public boolean isAlive() {
        return health > 0;
    }
}
