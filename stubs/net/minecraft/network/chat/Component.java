// Stand-in for the game's Component: a piece of chat text.
package net.minecraft.network.chat;

public class Component {
    private final String text;

    protected Component(String text) {
        this.text = text;
    }

    public static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }

    public String getString() {
        return text;
    }
}
