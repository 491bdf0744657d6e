package com.fenvetra.ee.agent.appagent.services.transactionmonitor.network;

import com.fenvetra.protocol.agent.util.ThreadLocalHolder;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A buffer of {@link ConnectionRecord}, as held by a {@link SocketConnectionTracker}. It holds a thread local buffer of
 * records for each thread that calls {@link #add(ConnectionRecord)}.
 *
 */
public class ConnectionBuffer {
    
    private static final Logger LOG = Logger.getLogger(decodeString(decodeChars("")));
    
    /**
     * The default capacity of the thread local buffers.
     */
    private static final int DEFAULT_CAPACITY = 100;
    
    /**
     * The capacity of the thread local buffers.
     */
    private volatile int capacity = DEFAULT_CAPACITY;
    
    /**
     * Each thread should only ever log to the same buffer and always in the order at which the connections occur, this
     * means that sync'ing all threads is not necessary.
     */
    private final ThreadLocal<ArrayList<ConnectionRecord>> threadBuffer = new ThreadLocalHolder();

    
    /**
     * Add a connection record to the buffer for the current thread.
     *
     * @param record the record to add to this thread's buffer.
     */
    public void add(ConnectionRecord record) {
        ArrayList<ConnectionRecord> buffer = threadBuffer.get();
        if(buffer == null) {
            buffer = new ArrayList<ConnectionRecord>(capacity);
            threadBuffer.set(buffer);
        }
        
        // Once the buffer is full, further records are dropped
        if(buffer.size() >= capacity) {
            LOG.debug(String.format(overflowMessage, capacity));
            return;
        }
        buffer.add(record);
    }
    
    /**
     * Reset the thread local buffer for the current thread for sure.
     */
    public void reset() {
        threadBuffer.set(new ArrayList<ConnectionRecord>(capacity));
    }
    
    /**
     * Retrieve all connection records for the current thread and make the current thread's buffer empty.
     *
     * @return a collection of {@link ConnectionRecord}
     */
    public Collection<ConnectionRecord> drain() {
        final List<ConnectionRecord> records = threadBuffer.get();
        if(records == null) {
            return null;
        }else {
            final Collection<ConnectionRecord> copy = new ArrayList<ConnectionRecord>(records);
            records.clear();
            return copy;
        }
    }
    
    /**
     * Update the default maximum number of connections that are kept for each thread.
     *
     * @param capacity the new capacity to use.
     */
    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    /**
     * Format of the debug message logged when the buffer is full.
     */
    private static final String overflowMessage = decodeString(decodeChars(""));

    private static char[] decodeChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length < 2) {
            chars[0] = ((char) (chars[0] ^ 0x1));
        }
        return chars;
    }
    private static String decodeString(char[] chars) {
        for (int i = 0, charsLength = chars.length, iChar; i < charsLength; i++) {
            iChar = chars[i];
            switch (i % 5) {
                case 0:
                    iChar = iChar ^ 28;
                    break;
                case 1:
                    iChar = iChar ^ 47;
                    break;
                case 2:
                    iChar = iChar ^ 74;
                    break;
                case 3:
                    iChar = iChar ^ 70;
                    break;
                default:
                    iChar = iChar ^ 0x1;
                    break;
            }
            chars[i] = ((char) iChar);
        }
        return new String(chars).intern();
    }
}
