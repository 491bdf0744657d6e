package com.fenvetra.ee.agent.appagent.services;

/**
 * What a {@link ServiceProvider} learns about the agent when it creates a publisher: the agent's
 * state and the names and ids the controller gave it.
 */
public interface ServiceConfiguration
{
    boolean isAgentEnabled();

    String getApplicationName();

    String getComponentName();

    String getComponentNodeName();

    String getApplicationId();

    String getComponentIdString();

    String getNodeIdString();
}
