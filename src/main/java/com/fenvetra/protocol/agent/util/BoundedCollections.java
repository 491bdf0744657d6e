package com.fenvetra.protocol.agent.util;

import java.util.Collection;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.util.collections.bounded.BoundedCollection;

/**
 * Creates bounded collections; adding beyond the bound throws BoundExceededException.
 */
public final class BoundedCollections {

    private BoundedCollections() {
    }

    public static <E> Collection<E> newCollection(int maxSize, String group, String name, AgentContext context) {
        return new BoundedCollection<E>(maxSize);
    }
}
