/*
 * Base for in-process server tests. start passes the temporary world folder, then any options, to
 * a new MinecraftServer, and run returns a command's text reply. count tallies entities whose
 * type, looked up through class_1299.method_5890 and method_12832, matches a name such as "cow".
 */
package com.misavio;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

/** Starts the stand-in server on a world of its own, with the woven mod, as the console does. */
public abstract class ServerTest {
    @TempDir
    protected Path world;
    protected MinecraftServer server;

    protected void start(String... options) {
        // Stops any running server first, so a test can restart on the same folder and config with
        // other options.
        stop();
        String[] args = new String[options.length + 1];
        args[0] = world.toString();
        System.arraycopy(options, 0, args, 1, options.length);
        server = new MinecraftServer(args);
        server.start();
    }

    protected String run(String command) {
        return server.run(command);
    }

    protected int count(String mob) {
        int count = 0;
        for (class_1297 entity : server.world.method_27909()) {
            if (class_1299.method_5890(entity.method_5864()).method_12832().equals(mob)) {
                count++;
            }
        }
        return count;
    }

    @AfterEach
    protected void stop() {
        if (server != null) {
            server.method_3782();
            server = null;
        }
    }
}
