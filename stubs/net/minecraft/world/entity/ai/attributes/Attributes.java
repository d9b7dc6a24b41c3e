// Stand-in for the game's Attributes: the attributes of a living entity that the mod reads.
package net.minecraft.world.entity.ai.attributes;

public enum Attributes {
    MAX_HEALTH, ARMOR, MOVEMENT_SPEED, JUMP_STRENGTH
}
