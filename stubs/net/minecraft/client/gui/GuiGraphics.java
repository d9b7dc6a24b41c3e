// Stand-in for the game's GuiGraphics: keeps what is drawn as plain records (text, item or fill, x, y, colour)
// and hands them to the buffer source on flush.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public record Drawn(String text, Item item, int x, int y, int colour) {
        @Override
        public String toString() {
            return String.format("%-34s x=%d y=%d colour=%08X", text != null ? '"' + text + '"' : item != null ? "[item " + item + "]" : "[fill]", x, y, colour);
        }
    }

    private final MultiBufferSource.BufferSource bufferSource;
    private final List<Drawn> pending = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) {
        this.bufferSource = bufferSource;
    }

    public int drawString(Font font, String text, int x, int y, int colour, boolean dropShadow) {
        pending.add(new Drawn(text, null, x, y, colour));
        return x + font.width(text);
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int colour) {
        drawString(font, text.getString(), x - font.width(text.getString()) / 2, y, colour, true);
    }

    /**
     * The game fills the whole rectangle; this stub records only its top-left corner and colour,
     * dropping maxX and maxY.
     */
    public void fill(int minX, int minY, int maxX, int maxY, int colour) {
        pending.add(new Drawn(null, null, minX, minY, colour));
    }

    public void renderItem(ItemStack stack, int x, int y) {
        pending.add(new Drawn(null, stack.getItem(), x, y, 0));
    }

    public PoseStack pose() {
        return pose;
    }

    public void flush() {
        bufferSource.drawn.addAll(pending);
        pending.clear();
    }
}
