// Stand-in for the game's PoseStack: the renderer is not rebuilt, so the pose changes nothing drawn.
package com.mojang.blaze3d.vertex;

public class PoseStack {
    /**
     * Empty here; the game's PoseStack keeps the transforms.
     */
    public void pushPose() {}

    public void translate(float x, float y, float z) {}

    public void popPose() {}
}
