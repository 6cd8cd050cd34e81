// Stand-in for the game's player on the server: only a name.
package net.minecraft.server.level;

public record ServerPlayer(String name) {
}
