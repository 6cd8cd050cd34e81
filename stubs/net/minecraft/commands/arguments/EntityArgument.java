// Stand-in for the game's players argument: @a is every online player, else the one named.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.builder.ArgumentBuilder.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<String> {
    // The players argument.
    public static EntityArgument m_91470_() {
        return new EntityArgument();
    }

    // The players it selects.
    public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> context, String name)
            throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        // Only @a and exact names match here; the game also accepts @p, @r, @s and bracketed
        // filters.
        List<ServerPlayer> players = context.getSource().onlinePlayers().stream()
                .filter(player -> selector.equals("@a") || player.name().equals(selector)).toList();
        if (players.isEmpty()) {
            throw new CommandSyntaxException("No player was found");
        }
        return players;
    }

    @Override
    public String parse(String word) {
        return word;
    }
}
