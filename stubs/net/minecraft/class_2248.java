// Stand-in for Minecraft's Block (intermediary names): not the real game.
package net.minecraft;

public class class_2248 {
    final boolean solid;
    final String fluid;

    public class_2248(boolean solid, String fluid) {
        this.solid = solid;
        this.fluid = fluid;
    }
}
