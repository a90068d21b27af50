/*
 * Fabric entry point that runs the shared MisaVio.init and then logs one line of its own.
 */
package com.misavio;

import net.fabricmc.api.ModInitializer;

public class MisaVioInit implements ModInitializer {
    @Override
    public void onInitialize() {
        MisaVio.init();
        System.out.println("[Mob Lite] Multi-loader mod initialized (Fabric/Forge/NeoForge)");
    }
}
