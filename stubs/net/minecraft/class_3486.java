// Stand-in for Minecraft's FluidTags (intermediary names): not the real game.
package net.minecraft;

import java.util.Set;

public class class_3486 {
    public static final class_6862<class_3611> field_15517 = new class_6862<>(Set.of("water"));
}
