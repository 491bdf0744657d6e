package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

/**
 * Takes a value that a {@link BoundedEventQueue} could not hold, with a message that says why.
 */
public interface ValueAcceptor {
    void accept(Object value, String key);
}
