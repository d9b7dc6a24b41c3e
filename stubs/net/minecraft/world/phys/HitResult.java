// Stand-in for the game's HitResult: what the crosshair is on.
package net.minecraft.world.phys;

public class HitResult {
    public enum Type {
        MISS, BLOCK, ENTITY
    }

    private final Type type;

    protected HitResult(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
