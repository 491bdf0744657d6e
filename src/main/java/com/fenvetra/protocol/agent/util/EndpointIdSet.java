package com.fenvetra.protocol.agent.util;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The ids of the service endpoints that a request passed through.
 */
public class EndpointIdSet {

    private final Set<Long> ids = new LinkedHashSet<Long>();

    public synchronized boolean add(long id) {
        return ids.add(Long.valueOf(id));
    }

    public synchronized int size() {
        return ids.size();
    }

    public synchronized long[] toArray() {
        long[] result = new long[ids.size()];
        int i = 0;
        for (Long id : ids) {
            result[i++] = id.longValue();
        }
        return result;
    }
}
