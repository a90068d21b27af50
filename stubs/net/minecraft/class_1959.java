// Stand-in for Minecraft's Biome (intermediary names): not the real game.
package net.minecraft;

public class class_1959 {
}
