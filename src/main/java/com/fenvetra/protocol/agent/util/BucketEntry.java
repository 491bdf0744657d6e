package com.fenvetra.protocol.agent.util;

/**
 * A bucket of a {@link BucketTree}: its key and the count it holds.
 */
public class BucketEntry extends TreeNode {

    public final long count;

    BucketEntry(long key, long count) {
        super(key);
        this.count = count;
    }
}
