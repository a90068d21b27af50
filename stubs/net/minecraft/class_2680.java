// Stand-in for Minecraft's BlockState (intermediary names): not the real game.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    public class_2680(class_2248 block) {
        this.block = block;
    }

    public boolean method_27852(class_2248 other) {
        return block == other;
    }

    public boolean method_26215() {
        return block == class_2246.field_10124;
    }

    public boolean method_51367() {
        return block.solid;
    }

    public class_3610 method_26227() {
        return new class_3610(block.fluid);
    }
}
