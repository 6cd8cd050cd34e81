/*
 * Registers the /subtitle command and turns each run into one SubtitlePacket per targeted player.
 * Arguments come in the fixed order players, seconds, message; the message is greedy, so it takes
 * the rest of the line, including spaces and ';' line breaks. Only sources passing the level-2
 * requirement can run it.
 */
package me.telnero.subtitlemod;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import commonnetwork.api.Network;

import java.util.Collection;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerPlayer;

public class SubtitleCommand {

    public static void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("subtitle")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82129_("players", EntityArgument.m_91470_())
                        .then(Commands.m_82129_("seconds", IntegerArgumentType.integer(1))
                                .then(Commands.m_82129_("message", StringArgumentType.greedyString())
                                        .executes(SubtitleCommand::handleSubtitleCommand)))));
    }

    /**
     * Resolves the selector, reads both values and sends the same text and duration to each
     * player.
     */
    private static int handleSubtitleCommand(CommandContext<CommandSourceStack> context)
            throws CommandSyntaxException {
        Collection<ServerPlayer> players = EntityArgument.m_91477_(context, "players");
        String message = StringArgumentType.getString(context, "message");
        int seconds = IntegerArgumentType.getInteger(context, "seconds");

        // A new packet is built for every recipient, with identical contents each time.
        for (ServerPlayer player : players) {
            Network.getNetworkHandler().sendToClient(new SubtitlePacket(seconds, message), player);
        }
        // Returns 1 whatever the number of players reached.
        return 1;
    }
}
