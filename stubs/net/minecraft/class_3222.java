// Stand-in for Minecraft's ServerPlayerEntity (intermediary names): not the real game.
package net.minecraft;

public class class_3222 extends class_1297 {
    private final class_3442 stats = new class_3442();

    public class_3222() {
        super(null);
    }

    public class_3442 method_14248() {
        return stats;
    }
}
