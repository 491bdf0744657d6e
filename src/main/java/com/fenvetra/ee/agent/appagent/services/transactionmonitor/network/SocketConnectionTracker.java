package com.fenvetra.ee.agent.appagent.services.transactionmonitor.network;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.util.spi.AgentThread;
import org.apache.log4j.Logger;

import java.net.InetAddress;
import java.net.Socket;

/**
 * Convenience implementation of {@link ConnectionTracker} for tracking connections made from {@link Socket}.
 * This handles accessing the socket to use for reporting purposes.
 *
 */
public class SocketConnectionTracker implements ConnectionTracker {

    private static final Logger LOG = Logger.getLogger(decodeString(decodeChars("")));
    
    private final ConnectionBuffer buffer = new ConnectionBuffer();
    
    /**
     * Record information about a connection that sent some data.
     *
     * @param connection a {@link Socket}
     * @param source a description of the source of the send.
     */
    @Override
    public void traceSend(Object connection, String source) {
        if(isReentrant()) {
            // calls made on the agent's own threads are not recorded
            return;
        }
        
        final Socket socket = findSocket(connection);
        if(socket == null) {
            LOG.debug(MESSAGES[1]);
            return;
        }
        
        recordConnection(MESSAGES[9], socket, source);
    }

    /**
     * Record information about a connection that received some data.
     *
     * @param connection a {@link Socket}
     * @param source a description of the source of the receive.
     */
    @Override
    public void traceReceive(Object connection, String source) {
        if(isReentrant()) {
            // calls made on the agent's own threads are not recorded
            return;
        }
        
        final Socket socket = findSocket(connection);
        if(socket == null) {
            LOG.debug(MESSAGES[1]);
            return;
        }
        
        recordConnection(MESSAGES[0], socket, source);
    }

    private boolean isReentrant() {
        return Thread.currentThread() instanceof AgentThread;
    }
    
    /**
     * Retrieve the socket from the connection object
     *
     * @param connection the object from which to extract a socket.
     * @return the {@link Socket} or null if unable to extract it.
     */
    private Socket findSocket(Object connection) {
        if(connection == null) {
            LOG.debug(MESSAGES[2]);
            return null;
        }
        
        Object socketObj = null;
        try {
            socketObj = ReflectionUtil.getFieldValue(connection, MESSAGES[4]);
        } catch (ReflectionException e) {
            if (!e.isSuppressed()) {
                LOG.error(MESSAGES[6]);
            }
        }
        
        if(socketObj == null) {
            LOG.debug(MESSAGES[3]);
            return null;
        }
        
        // paranoid check.
        if(!(socketObj instanceof Socket)) {
            if(LOG.isDebugEnabled()) {
                LOG.debug(MESSAGES[5] + socketObj.getClass().getName());
            }
            return null;
        }
        
        final Socket socket = (Socket)socketObj;
        return socket;
    }
    
    /**
     * Create a new connection record and add it to the buffer associated with the current thread.
     *
     * @param type the kind of traffic seen on the connection
     * @param socket the socket of the connection
     * @param source a description of the source of the traffic
     */
    public void recordConnection(String type, Socket socket, String source) {
        String localAddress = MESSAGES[7];
        final InetAddress localInetAddress = socket.getLocalAddress();
        if(localInetAddress != null) {
            localAddress = localInetAddress.toString();
        }
        final int localPort = socket.getLocalPort();
        String remoteAddress = MESSAGES[7];
        final InetAddress inetAddress = socket.getInetAddress();
        if(inetAddress != null) {
            remoteAddress = inetAddress.toString();
        }
        final int remotePort = socket.getPort();
        
        if(LOG.isTraceEnabled()) {
            final String traceMessage = String.format(MESSAGES[8], localAddress, localPort, remoteAddress, remotePort);
            LOG.trace(traceMessage);
        }
        
        final ConnectionRecord record = new ConnectionRecord(
                type, 
                localAddress, 
                localPort, 
                remoteAddress,
                remotePort, 
                source);
        
        buffer.add(record);
    }

    @Override
    public ConnectionBuffer getBuffer() {
        return buffer;
    }

    private static final String[] MESSAGES = new String[]{
            decodeString(decodeChars(""))
            ,   decodeString(decodeChars(""))
            ,   decodeString(decodeChars(""))
            ,   decodeString(decodeChars(""))
            ,   decodeString(decodeChars(""))
            ,   decodeString(decodeChars(""))
        ,   decodeString(decodeChars(""))
            ,   decodeString(decodeChars(""))
        ,   decodeString(decodeChars(""))
        ,   decodeString(decodeChars(""))
        };
    private static char[] decodeChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length < 2) {
            chars[0] = ((char) (chars[0] ^ 0x2A));
        }
        return chars;
    }
    private static String decodeString(char[] chars) {
        for (int i = 0, charsLength = chars.length, iChar; i < charsLength; i++) {
            iChar = chars[i];
            switch (i % 5) {
                case 0:
                    iChar = iChar ^ '.';
                    break;
                case 1:
                    iChar = iChar ^ 0x50;
                    break;
                case 2:
                    iChar = iChar ^ '{';
                    break;
                case 3:
                    iChar = iChar ^ 'd';
                    break;
                default:
                    iChar = iChar ^ 0x2A;
                    break;
            }
            chars[i] = ((char) iChar);
        }
        return new String(chars).intern();
    }
}
