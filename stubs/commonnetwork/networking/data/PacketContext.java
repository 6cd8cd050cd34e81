// Stand-in for Common Network's packet context.
package commonnetwork.networking.data;

public record PacketContext<T>(T message, Side side) {
}
