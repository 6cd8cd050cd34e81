// Stand-in for Brigadier's integer argument with a minimum.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.builder.ArgumentBuilder.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record IntegerArgumentType(int minimum) implements ArgumentType<Integer> {
    public static IntegerArgumentType integer(int min) {
        return new IntegerArgumentType(min);
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return context.getArgument(name, Integer.class);
    }

    @Override
    public Integer parse(String word) throws CommandSyntaxException {
        try {
            int value = Integer.parseInt(word);
            if (value >= minimum) {
                return value;
            }
        } catch (NumberFormatException e) {
            // reported below
        }
        // Brigadier reports a non-number and a too-small number as separate errors; here both give
        // this one message.
        throw new CommandSyntaxException("Expected an integer of at least " + minimum + ", found '" + word + "'");
    }
}
