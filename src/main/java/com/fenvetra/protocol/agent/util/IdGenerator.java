package com.fenvetra.protocol.agent.util;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out process-unique int ids.
 */
public class IdGenerator {

    private final AtomicInteger last = new AtomicInteger();

    public int nextId() {
        return last.incrementAndGet();
    }
}
