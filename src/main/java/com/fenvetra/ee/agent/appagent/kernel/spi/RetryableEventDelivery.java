package com.fenvetra.ee.agent.appagent.kernel.spi;

/**
 * Delivers an agent event, trying again later while the agent's event service is not there yet.
 */
public interface RetryableEventDelivery {

    void attemptDelivery();
}
