package com.fenvetra.ee.agent.appagent.kernel.config.xml;

import com.fenvetra.ee.agent.appagent.kernel.spi.ConfigurationContext;
import com.fenvetra.ee.agent.appagent.kernel.spi.KernelListener;

/**
 * The node is not registered with the controller: each activation tries to register it, and
 * moves on to the registered state once the controller has assigned the node's ids.
 */
public class UnregisteredCallback implements KernelListener {

    private final AppAgentConfig owner;

    public UnregisteredCallback(AppAgentConfig owner) {
        this.owner = owner;
    }

    public void activate(ConfigurationContext context) {
        if (owner.registerNode(context)) {
            context.setState(new RegisteredCallback());
            context.getState().activate(context);
        }
    }
}
