package com.fenvetra.ee.agent.appagent.services.transactionmonitor.network;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * One connection seen within a transaction: the kind of traffic, both ends and what reported it.
 */
public class ConnectionRecord {

    private final String type;
    private final String localAddress;
    private final int localPort;
    private final String remoteAddress;
    private final int remotePort;
    private final String source;

    /**
     * @param type the kind of traffic seen on the connection
     * @param localAddress the local address
     * @param localPort the local port
     * @param remoteAddress the remote address
     * @param remotePort the remote port
     * @param source a description of what reported the connection
     */
    public ConnectionRecord(String type, String localAddress, int localPort, String remoteAddress, int remotePort,
                            String source) {
        this.type = type;
        this.localAddress = localAddress;
        this.localPort = localPort;
        this.remoteAddress = remoteAddress;
        this.remotePort = remotePort;
        this.source = source;
    }

    /**
     * The record of a connected socket.
     */
    public static ConnectionRecord fromSocket(String type, Socket socket, String source) {
        return new ConnectionRecord(type, addressOf(socket.getLocalAddress()), socket.getLocalPort(),
                addressOf(socket.getInetAddress()), socket.getPort(), source);
    }

    /**
     * The record of a connection between two socket addresses; an end that is unknown has a null address and port 0.
     */
    public static ConnectionRecord fromAddresses(String type, InetSocketAddress local, InetSocketAddress remote,
                                                 String source) {
        return new ConnectionRecord(type,
                local == null ? null : addressOf(local.getAddress()), local == null ? 0 : local.getPort(),
                remote == null ? null : addressOf(remote.getAddress()), remote == null ? 0 : remote.getPort(),
                source);
    }

    private static String addressOf(InetAddress address) {
        return address == null ? null : address.toString();
    }

    @Override
    public String toString() {
        return type + " " + localAddress + ":" + localPort + " -> " + remoteAddress + ":" + remotePort + " (" + source + ")";
    }
}
