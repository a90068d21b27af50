// Stand-in for Minecraft's MinecraftServer (intermediary names): not the real game.
// A console server: java ... net.fabricmc.loader.Knot [worldFolder] [--singleplayer [--guest]] [--permission N] [--biome NAME]
// With --guest the player joined the single-player game over LAN and is not its host.
// Each line of standard input runs as the one player's command; a line ending in TAB prints the completions.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandSyntaxException;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5218;
import net.minecraft.class_5219;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.List;

public class MinecraftServer {
    private final Path folder;
    private final boolean singleplayer;
    private final boolean guest;
    private final int permissionLevel;
    private final String biome;
    public class_2170 commands;
    public class_3218 world;
    public class_3222 player;

    public MinecraftServer(String... args) {
        List<String> options = List.of(args);
        folder = Path.of(args.length > 0 && !args[0].startsWith("--") ? args[0] : "world");
        singleplayer = options.contains("--singleplayer");
        guest = options.contains("--guest");
        permissionLevel = Integer.parseInt(option(options, "--permission", "0"));
        biome = option(options, "--biome", "plains");
    }

    private static String option(List<String> options, String name, String fallback) {
        int index = options.indexOf(name);
        return index >= 0 && index + 1 < options.size() ? options.get(index + 1) : fallback;
    }

    public static void main(String[] args) throws IOException {
        MinecraftServer server = new MinecraftServer(args);
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.strip().matches("/?stop"); line = in.readLine()) {
            System.out.print(server.run(line));
        }
        server.method_3782();
    }

    public void start() {
        System.out.println("Starting " + (singleplayer ? "single-player" : "dedicated") + " stand-in server"
            + (guest ? " (player joined over LAN)" : "") + ", world " + folder + ", biome " + biome + ", player permission level " + permissionLevel);
        commands = new class_2170(singleplayer ? class_2170.class_5364.field_25421 : class_2170.class_5364.field_25420, null);
        method_3735();
        world.method_18765(() -> true);
        System.out.println("Done! Type a command, or stop");
    }

    /**
     * Nothing is read from the world folder here: each start builds a fresh world of the chosen
     * biome and places one player in it at (0.5, 64, 0.5).
     */
    protected void method_3735() {
        world = new class_3218(biome);
        player = new class_3222();
        player.method_5814(0.5, 64, 0.5);
        world.method_18456().add(player);
    }

    /** Runs one line as the player's command and returns what it answered, a line each. */
    public String run(String line) {
        StringBuilder out = new StringBuilder();
        class_2168 source = new class_2168(this, player, permissionLevel, text -> out.append(text).append('\n'));
        String input = line.startsWith("/") ? line.substring(1) : line;
        try {
            if (input.endsWith("\t")) {
                String typed = input.substring(0, input.length() - 1);
                out.append(String.join(" ", commands.method_9235().getCompletionSuggestions(typed, source))).append('\n');
            } else if (!input.isBlank()) {
                commands.method_9235().execute(input, source);
            }
        } catch (CommandSyntaxException e) {
            out.append(e.getMessage()).append('\n');
        }
        return out.toString();
    }

    public void method_3782() {
        System.out.println("Stopping server");
    }

    public boolean method_3724() {
        return singleplayer;
    }

    public boolean method_19466(GameProfile profile) {
        // Matches the profile by object identity alone; the game's integrated server matches the
        // host by profile name.
        return singleplayer && !guest && profile == player.method_7334();
    }

    public class_5219 method_27728() {
        // The level name is taken from the folder's name; the game reads it from the world's saved
        // properties, which can differ from the folder.
        return () -> folder.toAbsolutePath().normalize().getFileName().toString();
    }

    public Path method_27050(class_5218 savePath) {
        return folder.resolve(savePath.relativePath()).normalize();
    }
}
