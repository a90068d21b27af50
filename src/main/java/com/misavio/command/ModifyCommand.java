/*
 * Carries the logic behind the modify subcommands, kept apart from their registration. Each method
 * fetches the current world's MisaVioConfig through MisaVio.getConfig, changes or reads it, and
 * returns a message naming that world. The setters rely on MisaVioConfig to write each change to
 * disk at once. Both lists feed tab suggestions, but only the category list is also used to
 * validate input.
 */
package com.misavio.command;

import com.misavio.MisaVio;
import com.misavio.config.MisaVioConfig;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ModifyCommand {
    
    /**
     * Categories accepted by setMobCap, matched after lowercasing, so "Monster" passes and
     * "monsters" is rejected.
     */
    public static final List<String> MOB_CATEGORIES = Arrays.asList(
        "monster", "creature", "ambient",
        "water_creature", "water_ambient", "underground_water_creature",
        "axolotls", "misc"
    );
    
    /**
     * Names offered as suggestions for the mob type argument. setMobLimit does not check its input
     * against this list, so any word is stored.
     */
    public static final List<String> ALL_MOBS = Arrays.asList(
        "blaze", "cave_spider", "creeper", "drowned", "elder_guardian",
        "ender_dragon", "enderman", "endermite", "evoker", "ghast", "giant",
        "guardian", "hoglin", "husk", "illusioner", "magma_cube", "phantom",
        "piglin", "piglin_brute", "pillager", "ravager", "shulker",
        "silverfish", "skeleton", "skeleton_horse", "slime", "spider",
        "stray", "vex", "vindicator", "warden", "witch", "wither",
        "wither_skeleton", "zoglin", "zombie", "zombie_horse",
        "zombie_villager", "zombified_piglin",
        "allay", "axolotl", "bee", "camel", "cat", "chicken", "cow",
        "donkey", "fox", "frog", "goat", "horse", "llama",
        "mooshroom", "mule", "ocelot", "panda", "parrot", "pig",
        "polar_bear", "rabbit", "sheep", "sniffer", "snow_golem",
        "strider", "trader_llama", "turtle", "villager", "wandering_trader",
        "wolf",
        "cod", "dolphin", "glow_squid", "pufferfish", "salmon", "squid",
        "tadpole", "tropical_fish",
        "bat", "iron_golem"
    );
    
    /**
     * Lowercases the type, writes it through the config and reports success in every case. A
     * negative limit removes the entry; any other value stores it. Example: ("Zombie", 5) stores
     * zombie=5, and ("zombie", -1) drops the zombie entry. The world name is null when no world
     * has been set.
     */
    public static CommandResult setMobLimit(String mobType, int limit) {
        mobType = mobType.toLowerCase();
        MisaVioConfig config = MisaVio.getConfig();
        
        config.setMobLimit(mobType, limit);
        
        String worldName = MisaVioConfig.getCurrentWorld();
        String message;
        if (limit < 0) {
            message = "[Mob Lite] Removed limit for " + mobType + " in world: " + worldName;
        } else {
            message = "[Mob Lite] Set " + mobType + " limit to " + limit + " in world: " + worldName;
        }
        
        return new CommandResult(true, message);
    }
    
    /**
     * An unknown category returns a failed result without touching the config. A valid one is
     * stored and saved at once.
     */
    public static CommandResult setMobCap(String category, int value) {
        category = category.toLowerCase();
        
        if (!MOB_CATEGORIES.contains(category)) {
            return new CommandResult(false, "[Mob Lite] Invalid category: " + category);
        }
        
        MisaVioConfig config = MisaVio.getConfig();
        config.setMobCap(category, value);
        
        String worldName = MisaVioConfig.getCurrentWorld();
        return new CommandResult(true, 
            "[Mob Lite] Set " + category + " cap to " + value + " in world: " + worldName);
    }
    
    /**
     * Builds multi-line text with § color codes. Caps are always listed, but the limits section
     * appears only when at least one limit exists. Both maps are HashMap copies, so entries come
     * out in no fixed order.
     */
    public static String getConfigList() {
        MisaVioConfig config = MisaVio.getConfig();
        StringBuilder sb = new StringBuilder();
        
        sb.append("§6=== Mob Lite Config ===§r\n");
        sb.append("§eMob Caps:§r\n");
        for (Map.Entry<String, Integer> entry : config.getMobCapValues().entrySet()) {
            sb.append("  §7").append(entry.getKey()).append(": §f").append(entry.getValue()).append("§r\n");
        }
        
        Map<String, Integer> limits = config.getMobLimits();
        if (!limits.isEmpty()) {
            sb.append("§eMob Limits:§r\n");
            for (Map.Entry<String, Integer> entry : limits.entrySet()) {
                sb.append("  §7").append(entry.getKey()).append(": §f").append(entry.getValue()).append("§r\n");
            }
        }
        
        return sb.toString();
    }
    
    /**
     * Clears all limits and restores the default caps. This also writes the file when the config
     * has a path.
     */
    public static CommandResult reset() {
        MisaVioConfig config = MisaVio.getConfig();
        config.reset();
        return new CommandResult(true, "[Mob Lite] Config reset to defaults");
    }
    
    /**
     * Outcome of a command call. The registration code turns success into a return of 1 or 0 and
     * sends message back to the source.
     */
    public static class CommandResult {
        public final boolean success;
        public final String message;
        
        public CommandResult(boolean success, String message) {
            this.success = success;
            this.message = message;
        }
    }
}
