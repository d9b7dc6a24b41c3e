// Stand-in for the game's MutableComponent: chat text with a colour.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent extends Component {
    private ChatFormatting style;

    MutableComponent(String text) {
        super(text);
    }

    public MutableComponent withStyle(ChatFormatting style) {
        // Replaces the colour here; the game's withStyle adds to the existing style.
        this.style = style;
        return this;
    }

    public ChatFormatting getStyle() {
        return style;
    }
}
