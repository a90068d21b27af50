// Stand-in for Minecraft's CommandManager (intermediary names): not the real game.
// Registers a few of the game's own commands, plain, so that a user can see what the mod changes.
package net.minecraft;

import com.mojang.brigadier.ArgumentBuilder;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.CommandSyntaxException;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import net.minecraft.server.MinecraftServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public enum class_5364 {
        field_25420, // dedicated
        field_25421  // integrated
    }

    public class_2170(class_5364 environment, class_7157 registryAccess) {
        // No command here requires a permission level, so any source runs them; the game requires
        // level 2 for each.
        dispatcher.register(method_9247("summon").then(method_9244("entity", StringArgumentType.word())
            .executes(ctx -> summon(ctx.getSource(), StringArgumentType.getString(ctx, "entity")))));
        dispatcher.register(method_9247("time").then(method_9247("set")
            .then(method_9247("day").executes(ctx -> setTime(ctx.getSource(), 1000)))
            .then(method_9247("night").executes(ctx -> setTime(ctx.getSource(), 13000)))));
        dispatcher.register(method_9247("difficulty").then(method_9244("difficulty", StringArgumentType.word())
            .executes(ctx -> setDifficulty(ctx.getSource(), StringArgumentType.getString(ctx, "difficulty")))));
        // The game's tick command takes subcommands such as step or freeze; here a count simply
        // runs that many world ticks.
        dispatcher.register(method_9247("tick").then(method_9244("count", IntegerArgumentType.integer(1, 1000000))
            .executes(ctx -> tick(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "count")))));
        dispatcher.register(method_9247("mobcaps").executes(ctx -> {
            List<String> caps = new ArrayList<>();
            for (class_1311 group : class_1311.values()) {
                caps.add(group.method_6133() + ": " + group.method_6134());
            }
            say(ctx.getSource(), String.join(", ", caps));
            return 1;
        }));
    }

    public CommandDispatcher<class_2168> method_9235() {
        return dispatcher;
    }

    public static ArgumentBuilder<class_2168> method_9247(String literal) {
        return new ArgumentBuilder<>(literal, null);
    }

    public static <T> ArgumentBuilder<class_2168> method_9244(String name, ArgumentType<T> type) {
        return new ArgumentBuilder<>(name, type);
    }

    private static void say(class_2168 source, String message) {
        source.method_9226(() -> class_2561.method_43470(message), false);
    }

    private static int summon(class_2168 source, String name) throws CommandSyntaxException {
        MinecraftServer server = source.method_9211();
        for (class_1299<?> type : class_7923.field_41177) {
            if (class_1299.method_5890(type).method_12832().equals(name)) {
                class_1297 entity = type.method_5883(server.world);
                class_2338 pos = server.player.method_24515();
                // The game summons at a given position or the source's own; here the entity always
                // lands at the centre of the block two east of the player.
                entity.method_5814(pos.method_10263() + 2.5, pos.method_10264(), pos.method_10260() + 0.5);
                boolean added = server.world.method_8649(entity);
                say(source, added ? "Summoned new " + name : "Unable to summon " + name);
                return added ? 1 : 0;
            }
        }
        throw new CommandSyntaxException("Unknown entity type: " + name);
    }

    private static int setTime(class_2168 source, int time) {
        source.method_9211().world.timeOfDay = time;
        say(source, "Set the time to " + time);
        return 1;
    }

    private static int setDifficulty(class_2168 source, String name) throws CommandSyntaxException {
        for (class_1267 difficulty : class_1267.values()) {
            if (difficulty.id.equals(name)) {
                source.method_9211().world.difficulty = difficulty;
                say(source, "The difficulty has been set to " + name);
                return 1;
            }
        }
        throw new CommandSyntaxException("Invalid difficulty: " + name);
    }

    private static int tick(class_2168 source, int count) {
        class_3218 world = source.method_9211().world;
        for (int i = 0; i < count; i++) {
            world.method_18765(() -> true);
        }
        Map<String, Integer> mobs = new TreeMap<>();
        for (class_1297 entity : world.method_27909()) {
            mobs.merge(class_1299.method_5890(entity.method_5864()).method_12832(), 1, Integer::sum);
        }
        say(source, "Ran " + count + " ticks; mobs: " + mobs);
        return 1;
    }
}
