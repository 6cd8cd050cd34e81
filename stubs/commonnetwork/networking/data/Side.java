// Stand-in for Common Network's side of a connection.
package commonnetwork.networking.data;

public enum Side {
    CLIENT, SERVER
}
