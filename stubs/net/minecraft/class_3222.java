// Stand-in for Minecraft's ServerPlayerEntity (intermediary names): not the real game.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_3222 extends class_1297 {
    private final class_3442 stats = new class_3442();
    private final GameProfile profile = new GameProfile();

    /**
     * The type is null here; in the game a player has the player entity type.
     */
    public class_3222() {
        super(null);
    }

    public GameProfile method_7334() {
        return profile;
    }

    public class_3442 method_14248() {
        return stats;
    }
}
