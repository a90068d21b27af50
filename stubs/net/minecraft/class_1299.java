// Stand-in for Minecraft's EntityType (intermediary names): not the real game.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1308> field_6078 = new class_1299<>("phantom", class_1311.field_6302, 0.5f);

    private final class_2960 id;
    private final class_1311 spawnGroup;
    private final float height;

    public class_1299(String name, class_1311 spawnGroup, float height) {
        this.id = new class_2960(name);
        this.spawnGroup = spawnGroup;
        this.height = height;
    }

    public static class_2960 method_5890(class_1299<?> type) {
        return type.id;
    }

    public class_1311 method_5891() {
        return spawnGroup;
    }

    public float method_17686() {
        return height;
    }

    @SuppressWarnings("unchecked")
    public T method_5883(class_3218 world) {
        // Any type yields a plain class_1308 here; the game builds each type's own class.
        return (T) new class_1308(this);
    }
}
