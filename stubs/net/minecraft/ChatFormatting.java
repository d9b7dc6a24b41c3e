// Stand-in for the game's ChatFormatting: the text colours the mod uses.
package net.minecraft;

public enum ChatFormatting {
    /**
     * Only two colours here; the game's enum holds many more colours and formats.
     */
    GREEN, RED
}
