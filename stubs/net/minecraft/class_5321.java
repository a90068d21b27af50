// Stand-in for Minecraft's RegistryKey (intermediary names): not the real game.
package net.minecraft;

public record class_5321<T>(String name) {
}
