// Stand-in for Mojang's brigadier: not the real library.
package com.mojang.brigadier;

public interface Command<S> {
    int run(CommandContext<S> context) throws CommandSyntaxException;
}
