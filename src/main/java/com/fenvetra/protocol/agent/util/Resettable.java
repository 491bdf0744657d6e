package com.fenvetra.protocol.agent.util;

/**
 * A pooled object that can be put back to its initial state for reuse.
 */
public interface Resettable {

    void reset();
}
