package com.fenvetra.ee.agent.debug.api;

/**
 * Where the debugger sends what it asks an agent for (its configuration, its listeners).
 */
public interface IDestination {
}
