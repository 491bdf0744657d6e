/*
 * Pluggable factory that builds an ExitCallPublisher from a configuration and names itself for log
 * output.
 */
package com.fenvetra.ee.agent.appagent.services;

public abstract interface ServiceProvider
{
    public abstract ExitCallPublisher createConfiguration(ServiceConfiguration configuration);

    /**
     * Its text is appended to the info line AgentServiceLocator logs on a provider change.
     */
    public abstract String describe();
}
