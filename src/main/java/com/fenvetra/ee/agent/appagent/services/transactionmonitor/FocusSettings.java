package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import org.apache.log4j.Logger;

/**
 * The focus configuration that the controller sends with a configuration change
 * (ConfigChangeRequest.getFocusConfig); the latest one applied is kept.
 */
public class FocusSettings {
    private static final Logger logger = Logger.getLogger(FocusSettings.class);

    private volatile Object config;

    public void apply(Object config) {
        if (config == null) {
            return;
        }
        this.config = config;
        if (logger.isDebugEnabled()) {
            logger.debug("focus config applied: " + config);
        }
    }
}
