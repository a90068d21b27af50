// Stand-in for Minecraft's SpawnGroup (intermediary names): not the real game.
package net.minecraft;

public enum class_1311 {
    field_6302("monster", 70),
    field_6294("creature", 10),
    field_6303("ambient", 15),
    field_34447("axolotls", 5),
    field_30092("underground_water_creature", 5),
    field_6300("water_creature", 5),
    field_24460("water_ambient", 20),
    field_17715("misc", -1);

    private final String name;
    private final int capacity;

    class_1311(String name, int capacity) {
        this.name = name;
        this.capacity = capacity;
    }

    public String method_6133() {
        return name;
    }

    public int method_6134() {
        return capacity;
    }
}
