package com.fenvetra.ee.agent.appagent.kernel.spi;

/**
 * Marks a party to the agent's configuration exchange with the controller: it adds to each
 * request and reads each answer.
 */
public interface RequestLifecycle {
}
