// Stand-in for Minecraft's TagKey (intermediary names): not the real game.
package net.minecraft;

import java.util.Set;

public record class_6862<T>(Set<String> members) {
}
