// Stand-in for Minecraft's MobEntity (intermediary names): not the real game.
package net.minecraft;

public class class_1308 extends class_1297 {

    public class_1308(class_1299<?> type) {
        super(type);
    }

    /**
     * Returns entityData untouched; the game's version sets up the mob first.
     */
    public Object method_5943(class_3218 world, class_1266 difficulty, class_3730 spawnReason, Object entityData) {
        return entityData;
    }
}
