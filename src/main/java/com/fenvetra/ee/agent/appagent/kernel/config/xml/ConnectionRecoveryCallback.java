package com.fenvetra.ee.agent.appagent.kernel.config.xml;

import com.fenvetra.ee.agent.appagent.kernel.spi.ConfigurationContext;
import com.fenvetra.ee.agent.appagent.kernel.spi.KernelListener;

/**
 * The channel is initialized: the node is registered (or registered again after the connection
 * or its names changed) and the agent reports. Entering it ends the registration, which sends the
 * events held back while the node was not registered.
 */
public class ConnectionRecoveryCallback implements KernelListener {

    public void activate(ConfigurationContext context) {
        context.reset();
    }
}
