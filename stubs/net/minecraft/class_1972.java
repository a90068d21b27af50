// Stand-in for Minecraft's BiomeKeys (intermediary names): not the real game.
// Only the biomes the spawn rules name.
package net.minecraft;

/**
 * Each key here holds only a bare biome name and is compared by that name alone; in the game a
 * RegistryKey pairs the biome registry with a namespaced identifier such as minecraft:plains.
 */
public class class_1972 {
    public static final class_5321<class_1959> field_9451 = new class_5321<>("plains");
    public static final class_5321<class_1959> field_9455 = new class_5321<>("sunflower_plains");
    public static final class_5321<class_1959> field_34470 = new class_5321<>("meadow");
    public static final class_5321<class_1959> field_42720 = new class_5321<>("cherry_grove");
    public static final class_5321<class_1959> field_9424 = new class_5321<>("desert");
    public static final class_5321<class_1959> field_9471 = new class_5321<>("swamp");
    public static final class_5321<class_1959> field_38748 = new class_5321<>("mangrove_swamp");
    public static final class_5321<class_1959> field_9462 = new class_5321<>("mushroom_fields");
    public static final class_5321<class_1959> field_35117 = new class_5321<>("snowy_plains");
    public static final class_5321<class_1959> field_9453 = new class_5321<>("ice_spikes");
    public static final class_5321<class_1959> field_9454 = new class_5321<>("snowy_taiga");
    public static final class_5321<class_1959> field_9463 = new class_5321<>("frozen_river");
    public static final class_5321<class_1959> field_9435 = new class_5321<>("frozen_ocean");
    public static final class_5321<class_1959> field_9418 = new class_5321<>("deep_frozen_ocean");
    public static final class_5321<class_1959> field_9467 = new class_5321<>("cold_ocean");
    public static final class_5321<class_1959> field_9441 = new class_5321<>("lukewarm_ocean");
    public static final class_5321<class_1959> field_9408 = new class_5321<>("warm_ocean");
    public static final class_5321<class_1959> field_28107 = new class_5321<>("dripstone_caves");
    public static final class_5321<class_1959> field_29218 = new class_5321<>("lush_caves");
    public static final class_5321<class_1959> field_9461 = new class_5321<>("nether_wastes");
    public static final class_5321<class_1959> field_22076 = new class_5321<>("soul_sand_valley");
    public static final class_5321<class_1959> field_22077 = new class_5321<>("crimson_forest");
    public static final class_5321<class_1959> field_23859 = new class_5321<>("basalt_deltas");
}
