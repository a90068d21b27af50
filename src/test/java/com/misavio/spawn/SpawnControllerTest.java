/*
 * Checks on a running server that per-mob limits cap both summon and natural spawning, that
 * natural spawns depend on the player's position, time of day, biome and difficulty, and that the
 * configured mob caps are what the game's mobcaps command reports. Each phase advances time with
 * tick and then counts entities by name.
 */
package com.misavio.spawn;

import com.misavio.ServerTest;
import net.minecraft.class_1297;
import net.minecraft.class_2338;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SpawnControllerTest extends ServerTest {

    @Test
    void blocksMonstersOverTheirLimitButNeverOtherGroups() {
        start("--singleplayer");
        run("modify mob zombie 0");
        assertEquals("Unable to summon zombie\n", run("summon zombie"));
        run("modify mob zombie 2");
        assertEquals("Summoned new zombie\n", run("summon zombie"));
        assertEquals("Summoned new zombie\n", run("summon zombie"));
        // With a limit of 2, the third summon fails, just as a limit of 0 refuses the first.
        assertEquals("Unable to summon zombie\n", run("summon zombie"));
        run("modify mob cow 0");
        // The cow's limit of 0 still allows summon, since only monsters are refused here.
        assertEquals("Summoned new cow\n", run("summon cow"));
    }

    @Test
    void spawnsMobsAwayFromThePlayerUpToTheirLimit() {
        start("--singleplayer");
        run("time set day");
        run("modify mob cow 5");
        run("tick 200");
        assertEquals(5, count("cow"));
        class_2338 player = server.player.method_24515();
        for (class_1297 cow : server.world.method_27909()) {
            double distanceSq = player.method_10262(cow.method_24515());
            // Distances are compared squared: 24 to 128 blocks means 576 to 16384.
            assertTrue(distanceSq >= 24 * 24 && distanceSq <= 128 * 128, "distance squared " + distanceSq);
        }
        run("time set night");
        run("modify mob zombie 4");
        run("tick 200");
        assertEquals(4, count("zombie"));
        assertEquals(5, count("cow"));
    }

    @Test
    void spawnsByLightBiomeAndBlock() {
        start("--singleplayer");
        run("time set day");
        run("modify mob zombie 3");
        run("modify mob husk 3");
        run("tick 200");
        assertEquals(0, count("zombie"), "monsters need darkness");
        run("time set night");
        run("modify mob cow 3");
        run("tick 200");
        assertEquals(0, count("cow"), "animals need light");
        assertEquals(0, count("husk"), "husks only in a desert");
        assertEquals(3, count("zombie"));
        // The restart keeps the same world folder, so the husk limit of 3 set earlier still
        // applies, as does the cow limit of 3 in the ocean world below.
        start("--singleplayer", "--biome", "desert");
        run("time set night");
        run("tick 200");
        assertEquals(3, count("husk"));
        assertEquals(0, count("zombie"), "no zombies in a desert");
        start("--singleplayer", "--biome", "ocean");
        run("time set day");
        run("modify mob squid 2");
        run("tick 200");
        assertEquals(2, count("squid"));
        assertEquals(0, count("cow"), "no animals on water");
    }

    @Test
    void phantomsComeAfterThreeSleeplessDaysAndNeverOnPeaceful() {
        start("--singleplayer");
        run("modify mob phantom 1");
        // With 24000 ticks a day, 71990 stops just short of three days (72000), and the next 20
        // ticks cross that mark.
        run("tick 71990");
        assertEquals(0, count("phantom"));
        run("tick 20");
        assertEquals(1, count("phantom"));
        for (class_1297 entity : server.world.method_27909()) {
            assertTrue(entity.method_24515().method_10264() >= server.player.method_24515().method_10264() + 20);
        }
        start("--singleplayer");
        run("difficulty peaceful");
        // The phantom limit of 1 survives the restart in the config, so only the peaceful
        // difficulty keeps the count at 0.
        run("tick 72010");
        assertEquals(0, count("phantom"));
    }

    @Test
    void theGameReadsTheConfiguredMobCaps() {
        start("--singleplayer");
        run("modify mobcap monster 20");
        assertTrue(run("mobcaps").startsWith("monster: 20,"));
        run("modify reset");
        assertEquals("monster: 70, creature: 10, ambient: 15, axolotls: 5, underground_water_creature: 5, "
            + "water_creature: 5, water_ambient: 20, misc: 8\n", run("mobcaps"));
    }
}
