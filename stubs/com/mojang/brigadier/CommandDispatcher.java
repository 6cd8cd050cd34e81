// Stand-in for Brigadier's dispatcher: the registered command tree, run against a typed line.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>(null, null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    // Walks the tree a word at a time (a greedy argument takes the rest) to a node with a command.
    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        ArgumentBuilder<S> node = root;
        String rest = input;
        while (!rest.isEmpty()) {
            ArgumentBuilder<S> next = null;
            // The first matching child in registration order wins, and a failed argument parse
            // throws at once. Brigadier instead prefers a matching literal and tries the remaining
            // siblings.
            for (ArgumentBuilder<S> child : node.children) {
                String word = child.type != null && child.type.greedy() ? rest : rest.split(" ", 2)[0];
                if (child.requirement.test(source) && (child.type != null || word.equals(child.name))) {
                    if (child.type != null) {
                        context.arguments().put(child.name, child.type.parse(word));
                    }
                    next = child;
                    rest = rest.substring(Math.min(rest.length(), word.length() + 1));
                    break;
                }
            }
            if (next == null) {
                throw new CommandSyntaxException("Unknown or incomplete command, at: " + rest);
            }
            node = next;
        }
        if (node.command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.command.run(context);
    }
}
