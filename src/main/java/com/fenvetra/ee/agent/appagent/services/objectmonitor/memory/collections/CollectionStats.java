package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections;

import com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.MemoryInfo;
import java.util.Date;

/**
 * Statistics collected for a tracked collection.
 */
public class CollectionStats {

    private MemoryInfo.COLLECTION_TYPE type;
    private String label;
    private int count;
    private long timestamp;
    private long lastSize;
    private long maxSize;
    private long threshold;
    
    /**
     * Constructor for general statistics
     * 
     * @param timestamp timestamp when the stats were collected
     * @param type type of the stats
     */
    public CollectionStats(long timestamp, MemoryInfo.COLLECTION_TYPE type) {
        this.timestamp = timestamp;
        this.type = type;
    }
    
    /**
     * Constructor for collection
     * 
     * @param timestamp timestamp 
     * @param type collection type
     * @param label label
     */
    public CollectionStats(long timestamp, MemoryInfo.COLLECTION_TYPE type, String label) {
        this.timestamp = timestamp;
        this.type = type;
        this.label = label;
    }
    
    public MemoryInfo.COLLECTION_TYPE getType() {
        return type;
    }

    public void setType(MemoryInfo.COLLECTION_TYPE type) {
        this.type = type;
    }
    
    public int getCount() {
        return count;
    }
    
    public void setCount(int count) {
        this.count = count;
    }
    
    public void incrementCount(){
        this.count++;
    }
    
    public void resetCount() {
        this.count = 0;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getLastSize() {
        return lastSize;
    }
    
    /**
     * Set the high threshold.
     * @param highThreshold the high threshold
     */
    public void setThreshold(long highThreshold) {
    	this.threshold = highThreshold;
    }
    
    /**
     * Return the high threshold.
     */
    public long getThreshold() {
    	return this.threshold;
    }
    
    /**
     * Sets the last size and raises the maximum size when exceeded.
     */
    public void setLastSize(long size) {
        this.lastSize = size;
        if (size > this.maxSize) {
            this.maxSize = size;
        }
    }

    public long getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
    }
    
    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return headerPrefix + new Date(System.currentTimeMillis()) + "";
    }

    private static final String headerPrefix;

    private static String toClear(char[] xorChars) {
        for (int i = 0, xorCharsLength = xorChars.length; i < xorCharsLength; i++) {
            xorChars[i] = (char) (xorChars[i] ^ (i % 5 == 0 ? 0 + 21 : i % 5 == 1 ? 37 + 4 : i % 5 == 2 ? 1 : i % 5 == 3 ? 50 + 11 : 20));
        }
        return new String(xorChars).intern();
    }

    static {
        headerPrefix = toClear("".toCharArray());
    }
}
