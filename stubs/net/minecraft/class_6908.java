// Stand-in for Minecraft's BiomeTags (intermediary names): not the real game.
// Only the tags the spawn rules name, each with the biomes of its that a stand-in world can be.
package net.minecraft;

import java.util.Set;

public class class_6908 {
    public static final class_6862<class_1959> field_36509 = new class_6862<>(Set.of("ocean", "frozen_ocean", "deep_frozen_ocean", "cold_ocean", "lukewarm_ocean", "warm_ocean"));
    public static final class_6862<class_1959> field_36511 = new class_6862<>(Set.of("river", "frozen_river"));
    public static final class_6862<class_1959> field_36510 = new class_6862<>(Set.of("beach"));
    public static final class_6862<class_1959> field_36518 = new class_6862<>(Set.of("nether_wastes", "soul_sand_valley", "crimson_forest", "basalt_deltas"));
    public static final class_6862<class_1959> field_37394 = new class_6862<>(Set.of("the_end"));
    public static final class_6862<class_1959> field_36516 = new class_6862<>(Set.of("jungle"));
    public static final class_6862<class_1959> field_36517 = new class_6862<>(Set.of("forest"));
    public static final class_6862<class_1959> field_36515 = new class_6862<>(Set.of("taiga", "snowy_taiga"));
    public static final class_6862<class_1959> field_37392 = new class_6862<>(Set.of("savanna"));
    public static final class_6862<class_1959> field_36513 = new class_6862<>(Set.of("badlands"));
    public static final class_6862<class_1959> field_36512 = new class_6862<>(Set.of("meadow", "cherry_grove"));
}
