// Stand-in for Minecraft's Fluid (intermediary names): not the real game.
package net.minecraft;

public class class_3611 {
}
