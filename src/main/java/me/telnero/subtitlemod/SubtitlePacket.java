/*
 * Carries a subtitle's duration and text from server to client. encode and decode handle the two
 * fields in the same order, int then string; handle, on the client side only, turns seconds into a
 * nanoTime deadline and stores it with the message for SubtitleRender.
 */
package me.telnero.subtitlemod;

import commonnetwork.networking.data.PacketContext;
import commonnetwork.networking.data.Side;

import java.util.concurrent.TimeUnit;

import me.telnero.subtitlemod.Client.SubtitleRender;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public record SubtitlePacket(int seconds, String message) {

    public static final ResourceLocation CHANNEL = new ResourceLocation(Subtitlemod.MOD_ID, "network");

    public static void encode(SubtitlePacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.seconds);
        buf.m_130070_(msg.message);
    }

    public static SubtitlePacket decode(FriendlyByteBuf buf) {
        int seconds = buf.readInt();
        String message = buf.m_130277_();
        return new SubtitlePacket(seconds, message);
    }

    public static void handle(PacketContext<SubtitlePacket> ctx) {
        if (Side.CLIENT.equals(ctx.side())) {
            // Seconds are converted to nanoseconds to match the System.nanoTime check in
            // renderSubtitle.
            SubtitleRender.endTime = System.nanoTime() + TimeUnit.SECONDS.toNanos(ctx.message().seconds);
            SubtitleRender.currentMessage = ctx.message().message;
        }
    }
}
