/*
 * Holds the mod's identity constants and its static entry points. init logs the startup lines
 * once. The world load and unload hooks forward to MisaVioConfig, so later getConfig calls resolve
 * against the current world's settings.
 */
package com.misavio;

import com.misavio.config.MisaVioConfig;
import com.misavio.platform.Platform;

import java.nio.file.Path;

public class MisaVio {
    
    public static final String MOD_ID = "mob-lite";
    public static final String MOD_NAME = "Mob Lite";
    public static final String VERSION = "1.1.0";
    
    /**
     * Set on the first init call so that later calls return at once. It is not synchronized.
     */
    private static boolean initialized = false;
    
    public static void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        System.out.println("[" + MOD_NAME + "] Initializing " + MOD_NAME + " v" + VERSION);
        System.out.println("[" + MOD_NAME + "] Detected loader: " + Platform.getCurrentLoader());
    }
    
    public static MisaVioConfig getConfig() {
        return MisaVioConfig.get();
    }
    
    public static void onWorldLoad(String worldName, Path worldPath) {
        MisaVioConfig.setCurrentWorld(worldName, worldPath);
        System.out.println("[" + MOD_NAME + "] World loaded: " + worldName + " at " + worldPath);
    }
    
    public static void onWorldUnload() {
        MisaVioConfig.clearWorldCache();
        System.out.println("[" + MOD_NAME + "] World unloaded");
    }
}
