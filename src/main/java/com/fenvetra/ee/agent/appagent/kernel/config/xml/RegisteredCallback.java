package com.fenvetra.ee.agent.appagent.kernel.config.xml;

import com.fenvetra.ee.agent.appagent.kernel.spi.ConfigurationContext;
import com.fenvetra.ee.agent.appagent.kernel.spi.KernelListener;

/**
 * The controller has registered the node: the channel goes on to the initialized state, in
 * which the agent reports.
 */
public class RegisteredCallback implements KernelListener {

    public void activate(ConfigurationContext context) {
        context.setState(new ConnectionRecoveryCallback());
        context.getState().activate(context);
    }
}
