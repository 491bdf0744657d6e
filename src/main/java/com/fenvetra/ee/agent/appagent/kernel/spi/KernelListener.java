package com.fenvetra.ee.agent.appagent.kernel.spi;

/**
 * A state of the agent's registration with the controller. The config channel activates the
 * state it is in when it attaches and on each refresh; a state moves the context on to the next.
 */
public interface KernelListener {

    void activate(ConfigurationContext context);
}
