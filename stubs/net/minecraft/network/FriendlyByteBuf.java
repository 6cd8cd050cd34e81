// Stand-in for the game's packet buffer, over a netty buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public record FriendlyByteBuf(ByteBuf source) {
    public void writeInt(int value) {
        source.writeInt(value);
    }

    public int readInt() {
        return source.readInt();
    }

    // Writes a UTF-8 string after its byte length.
    public void m_130070_(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // The length is a plain int here; the game writes a VarInt.
        source.writeInt(bytes.length);
        source.writeBytes(bytes);
    }

    // Reads a string written by m_130070_.
    public String m_130277_() {
        return source.readCharSequence(source.readInt(), StandardCharsets.UTF_8).toString();
    }
}
