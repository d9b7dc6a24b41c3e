// Stand-in for the game's Checkbox: pressing it flips its state.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class Checkbox extends AbstractWidget {
    private boolean selected;

    private Checkbox(Component message, boolean selected) {
        super(message);
        this.selected = selected;
    }

    public static Builder builder(Component message, Font font) {
        return new Builder(message);
    }

    public boolean selected() {
        return selected;
    }

    public void onPress() {
        selected = !selected;
    }

    public static class Builder {
        private final Component message;
        private boolean selected;

        private Builder(Component message) {
            this.message = message;
        }

        /**
         * The game's builder places the checkbox here; this stub ignores x and y.
         */
        public Builder pos(int x, int y) {
            return this;
        }

        public Builder selected(boolean selected) {
            this.selected = selected;
            return this;
        }

        public Checkbox build() {
            return new Checkbox(message, selected);
        }
    }
}
