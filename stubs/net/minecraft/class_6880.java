// Stand-in for Minecraft's RegistryEntry (intermediary names): not the real game.
package net.minecraft;

public class class_6880<T> {
    private final class_5321<T> key;

    public class_6880(class_5321<T> key) {
        this.key = key;
    }

    public boolean method_40225(class_5321<T> other) {
        return key.equals(other);
    }

    public boolean method_40220(class_6862<T> tag) {
        return tag.members().contains(key.name());
    }
}
