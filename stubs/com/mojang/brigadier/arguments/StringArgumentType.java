// Stand-in for Mojang's brigadier: not the real library.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandContext;

public class StringArgumentType implements ArgumentType<String> {

    public static StringArgumentType word() {
        return new StringArgumentType();
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    /**
     * Returns any word as it is; brigadier's word() accepts only letters, digits and _ - . +
     */
    @Override
    public String parse(String word) {
        return word;
    }
}
