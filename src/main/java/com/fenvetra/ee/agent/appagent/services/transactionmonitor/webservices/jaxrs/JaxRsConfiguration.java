package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices.jaxrs;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import org.apache.log4j.Logger;

/**
 * The JAX-RS part of the web service entry point service's agent config, read when the service is configured.
 */
public class JaxRsConfiguration {

    private static final Logger logger = Logger.getLogger(JaxRsConfiguration.class);

    public JaxRsConfiguration(ConfigData configData, IConfigManager configManager) {
        if (logger.isDebugEnabled()) {
            logger.debug("JAX-RS config properties: " + configData.getProperties());
        }
    }
}
