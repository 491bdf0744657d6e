package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import org.apache.log4j.Logger;

/**
 * Takes the snapshots and URL samples of a transient discovery session that found its queue full:
 * they are left out of the session's results, and logged.
 */
class DiscoveryEventListener implements ValueAcceptor {

    private static final Logger logger = Logger.getLogger(DiscoveryEventListener.class);

    private final BtDiscoveryService owner;

    DiscoveryEventListener(BtDiscoveryService owner) {
        this.owner = owner;
    }

    public void accept(Object value, String key) {
        if (logger.isDebugEnabled()) {
            logger.debug("Discovery session " + owner.getSessionId() + " left out " + value + ": " + key);
        }
    }
}
