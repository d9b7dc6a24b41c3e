// Stand-in for the game's Options: the one the mod reads.
package net.minecraft.client;

public class Options {
    public boolean hideGui;
}
