/*
 * Keeps per-world mob cap and mob limit settings, cached in memory by world name and stored with
 * Gson as misavio.json inside the world folder. setCurrentWorld must run before get will return a
 * cached, file-backed instance; until then get builds a throwaway default on each call. load reads
 * the file, falls back to defaults on a read or parse error, and creates the file when it is
 * absent. Every setter and reset calls save, so the file follows each change.
 */
package com.misavio.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MisaVioConfig {
    /**
     * Used for both reading and writing. mobCapValues and mobLimits become JSON keys, while
     * configPath is skipped because it is transient.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    
    // Separate config for each world
    private static final Map<String, MisaVioConfig> WORLD_CONFIGS = new ConcurrentHashMap<>();
    
    // Current world being played
    private static String currentWorldName = null;
    /**
     * getOrCreate reads this as the folder for a world's first load.
     */
    private static Path currentWorldPath = null;
    
    private Map<String, Integer> mobCapValues;
    private Map<String, Integer> mobLimits;
    
    private transient Path configPath;
    
    /**
     * Starts with empty maps and then applies the defaults. The save inside reset does nothing
     * here because configPath is still null. Gson also uses this constructor when parsing, so a
     * map field missing from the file keeps its default contents.
     */
    public MisaVioConfig() {
        this.mobCapValues = new HashMap<>();
        this.mobLimits = new HashMap<>();
        reset();
    }
    
    public static void setCurrentWorld(String worldName, Path worldPath) {
        currentWorldName = worldName;
        currentWorldPath = worldPath;
        System.out.println("[Mob Lite] World set to: " + worldName + " at " + worldPath);
    }
    
    public static String getCurrentWorld() {
        return currentWorldName;
    }
    
    public static Path getCurrentWorldPath() {
        return currentWorldPath;
    }
    
    /**
     * Unless both a world name and a path are set, returns a new default instance that is not
     * cached and has no file, so its saves write nothing.
     */
    public static MisaVioConfig get() {
        if (currentWorldName == null || currentWorldPath == null) {
            return new MisaVioConfig();
        }
        return getOrCreate(currentWorldName);
    }
    
    public static MisaVioConfig getOrCreate(String worldName) {
        // computeIfAbsent loads each world at most once until clearWorldCache runs. The path used
        // is whatever currentWorldPath holds at that moment.
        return WORLD_CONFIGS.computeIfAbsent(worldName, name -> load(name, currentWorldPath));
    }
    
    public static MisaVioConfig load(String worldName, Path worldPath) {
        if (worldPath == null) {
            MisaVioConfig config = new MisaVioConfig();
            System.out.println("[Mob Lite] No world path, using default config");
            return config;
        }
        
        Path configPath = worldPath.resolve("misavio.json");
        
        // Content that Gson parses to null, such as an empty file, falls through to the create
        // branch below and is overwritten with defaults.
        if (Files.exists(configPath)) {
            try {
                String json = Files.readString(configPath);
                MisaVioConfig config = GSON.fromJson(json, MisaVioConfig.class);
                if (config != null) {
                    config.configPath = configPath;
                    System.out.println("[Mob Lite] Loaded config from world folder: " + worldName);
                    return config;
                }
            } catch (IOException | JsonParseException e) {
                // The defaults returned here carry the path but are not saved, so the unreadable
                // file stays until the next change is saved over it.
                System.err.println("[Mob Lite] Failed to load config: " + e.getMessage());
                MisaVioConfig config = new MisaVioConfig();
                config.configPath = configPath;
                return config;
            }
        }
        
        MisaVioConfig config = new MisaVioConfig();
        config.configPath = configPath;
        config.save();
        System.out.println("[Mob Lite] Created new config in world folder: " + worldName);
        return config;
    }
    
    public void save() {
        if (configPath == null) {
            return;
        }
        try {
            // Creates the world folder if needed. I/O errors are logged and swallowed, so callers
            // never see a failed save.
            Files.createDirectories(configPath.getParent());
            Files.writeString(configPath, GSON.toJson(this));
            System.out.println("[Mob Lite] Config saved to: " + configPath);
        } catch (IOException e) {
            System.err.println("[Mob Lite] Failed to save config: " + e.getMessage());
        }
    }
    
    public int getMobCap(String category) {
        // A category absent from the map reads as 70.
        return mobCapValues.getOrDefault(category.toLowerCase(), 70);
    }
    
    public void setMobCap(String category, int value) {
        mobCapValues.put(category.toLowerCase(), value);
        save();
    }
    
    public int getMobLimit(String mobType) {
        // -1 stands for no limit. hasMobLimit tells an absent entry apart from a stored value.
        return mobLimits.getOrDefault(mobType.toLowerCase(), -1);
    }
    
    public void setMobLimit(String mobType, int limit) {
        if (limit < 0) {
            mobLimits.remove(mobType.toLowerCase());
        } else {
            mobLimits.put(mobType.toLowerCase(), limit);
        }
        save();
    }
    
    public Map<String, Integer> getMobCapValues() {
        // Returns a copy, so callers cannot change the stored caps through it.
        return new HashMap<>(mobCapValues);
    }
    
    public Map<String, Integer> getMobLimits() {
        return new HashMap<>(mobLimits);
    }
    
    public Map<String, Integer> getAllMobLimits() {
        return getMobLimits();
    }
    
    public boolean hasMobLimit(String mobType) {
        return mobLimits.containsKey(mobType.toLowerCase());
    }
    
    public void reset() {
        this.mobLimits.clear();
        this.mobCapValues.clear();
        this.mobCapValues.put("monster", 70);
        this.mobCapValues.put("creature", 10);
        this.mobCapValues.put("ambient", 15);
        this.mobCapValues.put("water_creature", 5);
        this.mobCapValues.put("water_ambient", 20);
        this.mobCapValues.put("underground_water_creature", 5);
        this.mobCapValues.put("misc", 8);
        this.mobCapValues.put("axolotls", 5);
        save();
    }
    
    public static void clearWorldCache() {
        WORLD_CONFIGS.clear();
        currentWorldName = null;
    }
}
