package com.fenvetra.protocol.agent.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The nodes of a {@link BucketTree}, in key order, taken at one moment.
 */
public class NodeCollection implements Iterable<TreeNode> {

    private final List<TreeNode> nodes;

    NodeCollection(List<TreeNode> nodes) {
        this.nodes = nodes;
    }

    public Iterator<TreeNode> iterator() {
        return new ArrayList<TreeNode>(nodes).iterator();
    }

    /** The keys of the nodes. */
    public long[] toArray() {
        long[] keys = new long[nodes.size()];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = nodes.get(i).key;
        }
        return keys;
    }
}
