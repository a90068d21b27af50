// Stand-in for Minecraft's ServerWorld (intermediary names): not the real game.
// A flat world of one biome: ground up to y 63 (grass, or sand in a desert or on a beach); an ocean or
// river has its ground at y 55 and water on top up to y 63. Sky light is 15 by day and 0 by night.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class class_3218 {
    private static final int VIEW_DISTANCE = 10;
    private static final int SEA_LEVEL = 63;

    private final class_6880<class_1959> biome;
    private final class_2248 ground;
    private final int groundY;
    private final List<class_3222> players = new ArrayList<>();
    private final List<class_1297> entities = new ArrayList<>();
    public class_1267 difficulty = class_1267.field_5805;
    public long timeOfDay;

    public class_3218(String biomeName) {
        biome = new class_6880<>(new class_5321<>(biomeName));
        boolean sandy = biome.method_40225(class_1972.field_9424) || biome.method_40220(class_6908.field_36510);
        ground = sandy ? class_2246.field_10102 : class_2246.field_10219;
        boolean watery = biome.method_40220(class_6908.field_36509) || biome.method_40220(class_6908.field_36511);
        groundY = watery ? SEA_LEVEL - 8 : SEA_LEVEL;
    }

    public List<class_3222> method_18456() {
        return players;
    }

    /**
     * The game asks whether the chunk is actually loaded; here a chunk counts as loaded when it
     * lies within ten chunks of some player on both axes.
     */
    public boolean method_8393(int chunkX, int chunkZ) {
        for (class_3222 player : players) {
            class_2338 pos = player.method_24515();
            if (Math.abs((pos.method_10263() >> 4) - chunkX) <= VIEW_DISTANCE
                    && Math.abs((pos.method_10260() >> 4) - chunkZ) <= VIEW_DISTANCE) {
                return true;
            }
        }
        return false;
    }

    public int method_8624(class_2902.class_2903 type, int x, int z) {
        // The heightmap type and the column are ignored, so every column's top is sea level plus
        // one; the game reads the column's own heightmap.
        return SEA_LEVEL + 1;
    }

    public int method_31607() {
        return -64;
    }

    public class_2680 method_8320(class_2338 pos) {
        int y = pos.method_10264();
        if (y < method_31607() || y > SEA_LEVEL) {
            return new class_2680(class_2246.field_10124);
        }
        return new class_2680(y <= groundY ? ground : class_2246.field_10382);
    }

    public class_6880<class_1959> method_23753(class_2338 pos) {
        return biome;
    }

    public int method_22339(class_2338 pos) {
        return pos.method_10264() > groundY && timeOfDay % 24000 < 13000 ? 15 : 0;
    }

    public class_1266 method_8404(class_2338 pos) {
        return new class_1266(difficulty);
    }

    public class_1267 method_8407() {
        return difficulty;
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public Iterable<class_1297> method_27909() {
        return entities;
    }

    public void method_18765(BooleanSupplier shouldKeepTicking) {
        timeOfDay++;
        for (class_3222 player : players) {
            player.method_14248().increase(class_3468.field_15419.method_14956(class_3468.field_15429), 1);
        }
    }
}
