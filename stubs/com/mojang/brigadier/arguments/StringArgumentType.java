// Stand-in for Brigadier's greedy string argument: the rest of the line.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.builder.ArgumentBuilder.ArgumentType;
import com.mojang.brigadier.context.CommandContext;

/**
 * Only the greedy kind exists here; Brigadier also has single-word and quoted kinds.
 */
public class StringArgumentType implements ArgumentType<String> {
    public static StringArgumentType greedyString() {
        return new StringArgumentType();
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(String rest) {
        return rest;
    }

    @Override
    public boolean greedy() {
        return true;
    }
}
