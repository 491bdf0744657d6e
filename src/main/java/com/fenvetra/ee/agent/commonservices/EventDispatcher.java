package com.fenvetra.ee.agent.commonservices;

/**
 * Sends a batch of agent events on to the controller.
 */
public interface EventDispatcher {

    /**
     * @return true when the batch is done with (sent, or refused for good); false to keep it for the next try
     */
    boolean dispatch(EventRequest request);

    boolean isEnabled();
}
