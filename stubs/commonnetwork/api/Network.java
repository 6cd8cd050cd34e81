// Stand-in for Common Network: a packet sent to a client (this process) is encoded, decoded and handled.
package commonnetwork.api;

import commonnetwork.networking.data.PacketContext;
import commonnetwork.networking.data.Side;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class Network {
    private static final Map<Class<?>, Consumer<Object>> channels = new HashMap<>();

    public static <T> void registerPacket(ResourceLocation id, Class<T> packetClass, BiConsumer<T, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, T> decoder, Consumer<PacketContext<T>> handler) {
        channels.put(packetClass, packet -> {
            FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
            encoder.accept(packetClass.cast(packet), buf);
            handler.accept(new PacketContext<>(decoder.apply(buf), Side.CLIENT));
        });
    }

    public static Network getNetworkHandler() {
        return new Network();
    }

    /**
     * The player is ignored and the packet is handled in this process. Common Network delivers it
     * only to that player's client.
     */
    public void sendToClient(Object packet, ServerPlayer player) {
        Consumer<Object> channel = channels.get(packet.getClass());
        if (channel == null) {
            throw new IllegalStateException("Packet not registered: " + packet.getClass().getName());
        }
        channel.accept(packet);
    }
}
