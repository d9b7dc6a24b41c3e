// Stand-in for the game's MultiBufferSource: the renderer is not rebuilt, so what reaches the screen is
// kept as plain records, in the order drawn.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;

public interface MultiBufferSource {
    class BufferSource implements MultiBufferSource {
        public final List<GuiGraphics.Drawn> drawn = new ArrayList<>();
    }
}
