package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import org.apache.log4j.Logger;

import java.util.Comparator;

public class EntryHashTable {

    private static final Logger logger = Logger.getLogger(xorDecode(toXorChars("")));

    /**
     * The default number of buckets in the hash table. This is a power of 2,
     * because computing the bucket index relies on it.
     */
    private static final int DEFAULT_CAPACITY = 64;

    /*
     * Maximum capacity of the hash table, used to protect ourselves from
     * overflowing the hash table.
     */
    private static final int MAX_CAPACITY = 128;

    /**
     * The load factor used when none specified in constructor.
     */
    private static final float DEFAULT_LOAD_FACTOR = 0.75f;

    /**
     * The next size value at which to resize (capacity * load factor).
     */
    private int threshold;

    /**
     * The load factor for the hash table.
     * 
     */
    private float loadFactor;

    /**
     * The table, resized as necessary. Length MUST Always be a power of two.
     */
    private MetricEntry[] buckets;

    /**
     * The number of metrics in the map.
     */
    private int size = 0;
    private TransactionPriorityQueue recency;

    private static final String[] strings = {
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")) };

    /**
     * Constructs an empty table with the specified initial
     * capacity and load factor.
     * 
     * @param capacity
     *            the initial capacity
     * @param loadFactor
     *            the load factor
     * @throws IllegalArgumentException
     *             if the initial capacity is negative or the load factor is
     *             nonpositive
     */
    public EntryHashTable(int capacity, float loadFactor,
            Comparator<MetricEntry> comparator) {
        if (capacity < 0)
            throw new IllegalArgumentException(
                    strings[1] + capacity);

        if (capacity > MAX_CAPACITY)
            capacity = MAX_CAPACITY;

        if (loadFactor <= 0 || Float.isNaN(loadFactor))
            throw new IllegalArgumentException(
                    strings[0] +loadFactor);

        // Find a power of 2 >= initialCapacity
        int c = 1;
        while (c < capacity)
            c <<= 1;

        this.loadFactor = loadFactor;
        threshold = (int) (c * loadFactor);
        buckets = new MetricEntry[c];

        recency = new TransactionPriorityQueue(capacity, comparator);

    }

    /**
     * Constructs an empty table with the default initial
     * capacity (64) and the default load factor (0.75).
     */
    public EntryHashTable(Comparator<MetricEntry> comparator) {
        this(DEFAULT_CAPACITY, DEFAULT_LOAD_FACTOR, comparator);
    }

    /**
     * Returns the number of key-value mappings in this map.
     * 
     * @return the number of key-value mappings in this map
     */
    public int size() {
        return size;
    }

    /**
     * Returns index for hash code h.
     */
    static int indexFor(int h, int length) {
        return h & (length - 1);
    }

    static int hash(int h) {
        // This function ensures that hashCodes that differ only by
        // constant multiples at each bit position have a bounded
        // number of collisions (approximately 8 at default load factor).
        h ^= (h >>> 20) ^ (h >>> 12);
        return h ^ (h >>> 7) ^ (h >>> 4);
    }

    /**
     * Updates the entry keyed by path and parameters, or adds a new one.
     */
    public void put(String path, String parameters, String app,
            String method, int totalTime, int minTime,
            int maxTime, int sampledTime) {
        int hash = hash(path.hashCode() ^ parameters.hashCode());
        int i = indexFor(hash, buckets.length);
        for (MetricEntry e = buckets[i]; e != null; e = e.next) {
            if (e.hash == hash && e.matches(path, parameters)) {
                e.update(path, parameters, app, method, totalTime, minTime,
                        maxTime, sampledTime, recency);
                return;
            }
        }

        insertEntry(hash, i, path, parameters, app, method,
                totalTime, minTime, maxTime, sampledTime);
    }

    /**
     * Puts the item in the hash table, evicting the least recent entry if
     * there is no entry for the key yet.
     */
    public void putEvicting(String path, String parameters, String app,
            String method, int totalTime, int minTime,
            int maxTime, int sampledTime) {
        int hash = hash(path.hashCode() ^ parameters.hashCode());
        int i = indexFor(hash, buckets.length);
        for (MetricEntry e = buckets[i]; e != null; e = e.next) {
            if (e.hash == hash && e.matches(path, parameters)) {
                e.update(path, parameters, app, method, totalTime, minTime,
                        maxTime, sampledTime, recency);
                return;
            }
        }

        MetricEntry least = recency.poll();
        remove(least.hash, least.path, least.parameters);
        insertEntry(hash, i, path, parameters, app, method,
                totalTime, minTime, maxTime, sampledTime);
        return;

    }

    /**
     * Removes the entry associated with the specified key. Returns false if
     * there is no entry for this key.
     */
    private boolean remove(int key, String uri, String parameters) {

        int i = indexFor(key, buckets.length);
        MetricEntry prev = buckets[i];
        MetricEntry e = prev;

        while (e != null) {
            MetricEntry next = e.next;
            if (e.hash == key && e.matches(uri, parameters)) {
                size--;
                if (e == prev) {
                    buckets[i] = next;
                    return true;
                }

                prev.next = next;
                return true;

            }
            prev = e;
            e = next;
        }

        return false;
    }

    /**
     * Adds a new entry with the specified key, value and hash code to the
     * specified bucket. It is the responsibility of this method to resize the
     * table if appropriate.
     */
    private void insertEntry(int hash, int bucketIndex, String path,
            String parameters, String app, String method,
            int totalTime, int minTime, int maxTime, int sampledTime) {
        MetricEntry e = buckets[bucketIndex];
        MetricEntry newEntry = new MetricEntry(e, hash, path, parameters,
                totalTime, minTime, maxTime, sampledTime, app, method, -1);
        buckets[bucketIndex] = newEntry;
        recency.offer(newEntry);

        if (size++ >= threshold) {
            resize(2 * buckets.length);
        }
    }

    void resize(int newCapacity) {
        // At max size, stop resizing
        if (buckets.length == MAX_CAPACITY) {
            threshold = Integer.MAX_VALUE;
            return;
        }

        MetricEntry[] newTable = new MetricEntry[newCapacity];
        transfer(newTable);
        buckets = newTable;
        threshold = (int) (newCapacity * loadFactor);
    }

    /**
     * Transfers all entries from current table to newTable.
     */
    void transfer(MetricEntry[] newTable) {
        MetricEntry[] src = buckets;
        int newCapacity = newTable.length;
        for (int j = 0; j < src.length; j++) {
            MetricEntry e = src[j];
            if (e != null) {
                src[j] = null;
                do {
                    MetricEntry next = e.next;
                    int i = indexFor(e.hash, newCapacity);
                    e.next = newTable[i];
                    newTable[i] = e;
                    e = next;
                } while (e != null);
            }
        }
    }

    public MetricEntry[] getEntries() {
        MetricEntry[] rval = new MetricEntry[this.recency.size()];

        System.arraycopy(this.recency.getHeap(), 0, rval, 0, recency
                .size());
        return rval;
    }

    private static char[] toXorChars(String string) {
        char[] chars = string.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (((int) chars[0]) ^ 0x42);
        }
        return chars;
    }

    private static String xorDecode(char[] chars) {
        for (int i = 0, j = chars.length; i < j; i++) {
            chars[i] = (char) (chars[i] ^ (char) (i % 5 == 0 ? 0x0F : i % 5 == 1 ? 0x21
                    : i % 5 == 2 ? 0x08 : i % 5 == 3 ? 0x5E
                    : 0x42));
        }
        return new String(chars).intern();
    }
}
