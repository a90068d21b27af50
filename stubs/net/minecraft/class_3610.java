// Stand-in for Minecraft's FluidState (intermediary names): not the real game.
package net.minecraft;

public class class_3610 {
    private final String fluid;

    public class_3610(String fluid) {
        this.fluid = fluid;
    }

    public boolean method_15767(class_6862<class_3611> tag) {
        return tag.members().contains(fluid);
    }
}
