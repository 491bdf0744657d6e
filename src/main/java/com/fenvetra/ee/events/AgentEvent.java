package com.fenvetra.ee.events;

/**
 * An event that carries a result payload.
 */
public interface AgentEvent<T> {

    T getData();
}
