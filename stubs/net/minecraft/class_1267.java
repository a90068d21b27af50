// Stand-in for Minecraft's Difficulty (intermediary names): not the real game.
package net.minecraft;

public enum class_1267 {
    field_5801("peaceful"),
    field_5805("easy"),
    field_5802("normal"),
    field_5807("hard");

    public final String id;

    class_1267(String id) {
        this.id = id;
    }
}
