// Stand-in for Minecraft's Entity (intermediary names): not the real game.
package net.minecraft;

public class class_1297 {
    private final class_1299<?> type;
    private double x;
    private double y;
    private double z;

    public class_1297(class_1299<?> type) {
        this.type = type;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
}
