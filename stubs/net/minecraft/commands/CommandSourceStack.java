// Stand-in for the game's command source: its permission level and the server's online players.
package net.minecraft.commands;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(int permissionLevel, List<ServerPlayer> onlinePlayers) {
    // Has permission level.
    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }
}
