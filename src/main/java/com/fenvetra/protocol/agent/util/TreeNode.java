package com.fenvetra.protocol.agent.util;

/**
 * A node of a {@link BucketTree}, identified by its key.
 */
public class TreeNode {

    public final long key;

    TreeNode(long key) {
        this.key = key;
    }
}
