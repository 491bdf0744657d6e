package com.fenvetra.ee.agent.commonservices.config;

/**
 * A change in the agent's connection to the controller.
 */
public enum ConnectivityEvent {
    RECONNECTED
}
