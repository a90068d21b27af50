// Stand-in for Mojang's brigadier: not the real library.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandSyntaxException;

public interface ArgumentType<T> {
    T parse(String word) throws CommandSyntaxException;
}
