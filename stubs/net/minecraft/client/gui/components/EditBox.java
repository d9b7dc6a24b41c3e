// Stand-in for the game's EditBox: a line of text that the player types.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(message);
    }

    public void setValue(String value) {
        // Takes any length here; the game's box cuts the value to its maximum length, 32 by
        // default.
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
