package com.fenvetra.protocol.agent.util;

/**
 * Marks a pooled object that its class can put back to its initial state for reuse.
 */
public interface Resettable {
}
