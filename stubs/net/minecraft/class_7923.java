// Stand-in for Minecraft's Registries (intermediary names): not the real game.
// Only the entity type registry, with the mobs the mod names; heights are the game's, rounded to tall or short.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_7923 {
    /**
     * This is a plain mutable list that anyone may add to at any time; the game's registry is
     * frozen after startup and rejects duplicate ids.
     */
    public static final List<class_1299<?>> field_41177 = new ArrayList<>();

    static {
        field_41177.add(class_1299.field_6078);
        register(class_1311.field_6302, 1.95f, "blaze", "creeper", "drowned", "elder_guardian", "ender_dragon",
            "enderman", "evoker", "ghast", "giant", "hoglin", "husk", "illusioner", "piglin", "piglin_brute",
            "pillager", "ravager", "skeleton", "stray", "vindicator", "warden", "witch", "wither",
            "wither_skeleton", "zoglin", "zombie", "zombie_villager", "zombified_piglin", "bogged", "breeze");
        register(class_1311.field_6302, 0.9f, "cave_spider", "endermite", "guardian", "magma_cube", "shulker",
            "silverfish", "slime", "spider", "vex");
        register(class_1311.field_6294, 1.4f, "skeleton_horse", "zombie_horse", "camel", "cow", "donkey", "goat",
            "horse", "llama", "mooshroom", "mule", "panda", "polar_bear", "sheep", "sniffer", "strider",
            "trader_llama", "wandering_trader");
        register(class_1311.field_6294, 0.7f, "allay", "bee", "cat", "chicken", "fox", "frog", "ocelot", "parrot",
            "pig", "rabbit", "turtle", "wolf", "tadpole");
        register(class_1311.field_6303, 0.9f, "bat");
        register(class_1311.field_6300, 0.8f, "squid", "dolphin");
        register(class_1311.field_30092, 0.8f, "glow_squid");
        register(class_1311.field_24460, 0.5f, "cod", "salmon", "pufferfish", "tropical_fish");
        register(class_1311.field_34447, 0.42f, "axolotl");
        register(class_1311.field_17715, 1.95f, "iron_golem", "snow_golem", "villager");
    }

    private static void register(class_1311 spawnGroup, float height, String... names) {
        for (String name : names) {
            field_41177.add(new class_1299<>(name, spawnGroup, height));
        }
    }
}
