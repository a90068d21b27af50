/*
 * Drives the modify command on a running server and checks its exact replies, the misavio.json it
 * writes into the world folder, its argument bounds, its tab completions, and which kinds of start
 * may use it.
 */
package com.misavio.command;

import com.misavio.ServerTest;
import net.minecraft.class_2168;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ModifyCommandTest extends ServerTest {

    private String config() throws Exception {
        return Files.readString(world.resolve("misavio.json"));
    }

    @Test
    void setsAndRemovesAMobLimit() throws Exception {
        start("--singleplayer");
        String name = world.getFileName().toString();
        // A leading slash and an uppercase ZOMBIE are both accepted; the reply and the file use
        // the lowercase name, and the world name is the temporary folder's name.
        assertEquals("[Mob Lite] Set zombie limit to 3 in world: " + name + "\n", run("/modify mob ZOMBIE 3"));
        assertTrue(config().contains("\"zombie\": 3"));
        // A limit of -1 removes the entry, so the key disappears from the file rather than being
        // stored.
        assertEquals("[Mob Lite] Removed limit for zombie in world: " + name + "\n", run("modify mob zombie -1"));
        assertFalse(config().contains("zombie"));
    }

    @Test
    void setsAMobCap() throws Exception {
        start("--singleplayer");
        assertTrue(run("modify mobcap creature 20").startsWith("[Mob Lite] Set creature cap to 20 in world: "));
        assertTrue(config().contains("\"creature\": 20"));
    }

    @Test
    void listsCapsAndLimitsOnlyWhenThereAreAny() {
        start("--singleplayer");
        // The caps section is always listed; the Mob Limits section appears only once a limit such
        // as cow 4 exists.
        assertFalse(run("modify list").contains("Mob Limits"));
        run("modify mob cow 4");
        String list = run("modify list");
        assertTrue(list.contains("monster: §f70") && list.contains("Mob Limits") && list.contains("cow: §f4"), list);
    }

    @Test
    void resetRestoresTheDefaultCapsAndDropsLimits() throws Exception {
        start("--singleplayer");
        run("modify mob cow 4");
        run("modify mobcap monster 5");
        assertEquals("[Mob Lite] Config reset to defaults\n", run("modify reset"));
        assertTrue(config().contains("\"monster\": 70") && config().contains("\"misc\": 8") && !config().contains("cow"));
    }

    @Test
    void refusesValuesOutOfBoundsAndUnknownCategories() throws Exception {
        start("--singleplayer");
        // The bounds are -1 to 1000 for a mob limit and 0 upward for a mobcap; none of these
        // rejected commands may write to the file, as the last line checks.
        assertEquals("Integer must not be less than -1, found -2\n", run("modify mob zombie -2"));
        assertEquals("Integer must not be more than 1000, found 1001\n", run("modify mob zombie 1001"));
        assertEquals("Integer must not be less than 0, found -1\n", run("modify mobcap monster -1"));
        assertEquals("Invalid integer 'many'\n", run("modify mobcap monster many"));
        assertEquals("[Mob Lite] Invalid category: golems\n", run("modify mobcap golems 3"));
        assertEquals("Unknown or incomplete command\n", run("modify mob zombie"));
        assertFalse(config().contains("golems") || config().contains("zombie"));
    }

    @Test
    void completesMobNamesAndCategories() {
        start("--singleplayer");
        // A trailing tab asks for completions of the last partial word, printed joined by spaces.
        assertEquals("zombie zombie_horse zombie_villager zombified_piglin\n", run("modify mob zom\t"));
        assertEquals("water_creature water_ambient\n", run("modify mobcap wa\t"));
        assertEquals("mob mobcap\n", run("modify mo\t"));
    }

    @Test
    void onlyOperatorsMayModifyOnADedicatedServer() throws Exception {
        start();
        // A plain dedicated start gives the console no access: the command is unknown and even
        // modif completes to nothing.
        assertEquals("Unknown or incomplete command\n", run("modify list"));
        assertEquals("\n", run("modif\t"));
        StringBuilder console = new StringBuilder();
        // A source built directly from the server, null and 0 may still list the caps.
        server.commands.method_9235().execute("modify list", new class_2168(server, null, 0, console::append));
        assertTrue(console.toString().contains("Mob Caps"));
        start("--permission", "2");
        assertTrue(run("modify list").contains("Mob Caps"));
        start("--singleplayer");
        assertTrue(run("modify list").contains("Mob Caps"));
        start("--singleplayer", "--guest");
        assertEquals("Unknown or incomplete command\n", run("modify reset"));
    }
}
