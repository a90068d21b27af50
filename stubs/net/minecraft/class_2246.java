// Stand-in for Minecraft's Blocks (intermediary names): not the real game.
// Air, water and the ground blocks are the ones the stand-in world is made of; the rest are named by the spawn rules.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248(false, "empty"); // air
    public static final class_2248 field_10382 = new class_2248(false, "water");
    public static final class_2248 field_10219 = solid(); // grass block
    public static final class_2248 field_10102 = solid(); // sand
    public static final class_2248 field_10534 = solid(); // red sand
    public static final class_2248 field_10566 = solid(); // dirt
    public static final class_2248 field_10253 = solid(); // coarse dirt
    public static final class_2248 field_10520 = solid(); // podzol
    public static final class_2248 field_10503 = solid();
    public static final class_2248 field_9988 = solid();
    public static final class_2248 field_10539 = solid();
    public static final class_2248 field_10335 = solid();
    public static final class_2248 field_10098 = solid();
    public static final class_2248 field_10035 = solid();
    public static final class_2248 field_28673 = solid();
    public static final class_2248 field_28674 = solid();
    public static final class_2248 field_37551 = solid();
    public static final class_2248 field_42731 = solid();
    public static final class_2248 field_10033 = solid();
    public static final class_2248 field_10285 = solid();
    public static final class_2248 field_10295 = solid();
    public static final class_2248 field_10225 = solid();
    public static final class_2248 field_10384 = solid();
    public static final class_2248 field_10499 = solid();

    private static class_2248 solid() {
        return new class_2248(true, "empty");
    }
}
