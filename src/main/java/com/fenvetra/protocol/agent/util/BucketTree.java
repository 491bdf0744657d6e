package com.fenvetra.protocol.agent.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Counts by long key, kept in key order: the buckets of a percentile estimate.
 */
public class BucketTree implements Iterable<BucketEntry> {

    private final TreeMap<Long, Long> counts = new TreeMap<Long, Long>();

    public void put(long key, long count) {
        counts.put(Long.valueOf(key), Long.valueOf(count));
    }

    /** The count of the key, 0 if it has none. */
    public long get(long key) {
        Long count = counts.get(Long.valueOf(key));
        return count == null ? 0L : count.longValue();
    }

    public void remove(long key) {
        counts.remove(Long.valueOf(key));
    }

    public int size() {
        return counts.size();
    }

    public void clear() {
        counts.clear();
    }

    public NodeCollection keys() {
        List<TreeNode> nodes = new ArrayList<TreeNode>(counts.size());
        for (Long key : counts.keySet()) {
            nodes.add(new TreeNode(key.longValue()));
        }
        return new NodeCollection(nodes);
    }

    public Iterator<BucketEntry> iterator() {
        List<BucketEntry> entries = new ArrayList<BucketEntry>(counts.size());
        for (Map.Entry<Long, Long> e : counts.entrySet()) {
            entries.add(new BucketEntry(e.getKey().longValue(), e.getValue().longValue()));
        }
        return entries.iterator();
    }
}
