// Stand-in for Minecraft's SaveProperties (intermediary names): not the real game.
package net.minecraft;

public interface class_5219 {
    String method_150();
}
