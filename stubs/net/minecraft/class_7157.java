// Stand-in for Minecraft's CommandRegistryAccess (intermediary names): not the real game.
package net.minecraft;

public interface class_7157 {
}
