/*
 * Names the running mod loader by looking for one marker class per loader in a fixed order
 * (NeoForge, then Forge, then Fabric), else "Unknown".
 */
package com.misavio.platform;

public class Platform {
    
    public static String getCurrentLoader() {
        if (isClassPresent("net.neoforged.fml.common.Mod")) {
            return "NeoForge";
        }
        if (isClassPresent("net.minecraftforge.fml.common.Mod")) {
            return "Forge";
        }
        if (isClassPresent("net.fabricmc.api.ModInitializer")) {
            return "Fabric";
        }
        return "Unknown";
    }
    
    private static boolean isClassPresent(String className) {
        try {
            // Passing false loads the class without running its static initializers; only a
            // missing class counts as absent.
            Class.forName(className, false, Platform.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
