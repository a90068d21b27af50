/*
 * Runs the server in a child JVM through Knot, sends console commands on standard input, and
 * checks the combined output and the misavio.json left in a temporary world folder. Several starts
 * on the same folder show that settings persist, and that a malformed file is reported while the
 * default caps are still listed.
 */
package com.misavio;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertTrue;

/** Starts the server as the README does: the stand-in Fabric launcher in a JVM of its own, commands on standard input. */
class LaunchTest {
    @TempDir
    Path world;

    private String start(String input) throws Exception {
        // Reuses the test JVM's java binary and class path; making Knot both the system class
        // loader and the main class lets it define and weave the game and mod classes.
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
            "-Xshare:off", "-Djava.system.class.loader=net.fabricmc.loader.Knot", "-cp", System.getProperty("java.class.path"),
            "net.fabricmc.loader.Knot", world.toString(), "--singleplayer").redirectErrorStream(true).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write(input.getBytes(StandardCharsets.UTF_8));
        }
        // Blocks until the child closes its output, normally when it exits; stderr is merged in,
        // so a message from either stream can be matched.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        process.waitFor();
        return output;
    }

    @Test
    void loadsTheModThroughItsEntrypointAndMixins() throws Exception {
        String output = start("modify list\nstop\n");
        assertTrue(output.contains("[Mob Lite] Initializing Mob Lite v1.1.0"), output);
        assertTrue(output.contains("[Mob Lite] Detected loader: Fabric"), output);
        assertTrue(output.contains("=== Mob Lite Config ==="), output);
    }

    @Test
    void keepsTheWorldConfigAcrossARestart() throws Exception {
        assertTrue(start("").contains("Created new config in world folder"));
        String defaults = Files.readString(world.resolve("misavio.json"));
        assertTrue(defaults.contains("\"monster\": 70") && defaults.contains("\"creature\": 10"), defaults);
        start("modify mob zombie 3\n");
        String output = start("modify list\n");
        assertTrue(output.contains("Loaded config from world folder"), output);
        assertTrue(output.contains("zombie: §f3"), output);
        Files.writeString(world.resolve("misavio.json"), "{ \"mobLimits\": { \"zombie\": 3, } ");
        output = start("modify list\n");
        assertTrue(output.contains("Failed to load config") && output.contains("creature: §f10"), output);
    }
}
