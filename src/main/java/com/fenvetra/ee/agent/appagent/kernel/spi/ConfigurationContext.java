package com.fenvetra.ee.agent.appagent.kernel.spi;

import com.fenvetra.ee.controller.api.dto.ReregisterNodeTicket;

/**
 * Where the agent's registration with the controller stands: the state it is in, whether the
 * next registration sends the node's full description, and the controller's ticket to register
 * the node again under other names.
 */
public interface ConfigurationContext {

    KernelListener getState();

    void setState(KernelListener state);

    ReregisterNodeTicket getReregisterNodeTicket();

    boolean isFullRegistrationNeeded();

    void setFullRegistrationNeeded(boolean fullRegistrationNeeded);

    /**
     * Ends a registration: clears the ticket and sends the events held back meanwhile.
     */
    void reset();
}
