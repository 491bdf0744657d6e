package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import org.apache.log4j.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The properties that the agent config gives the web service entry point service; they are the
 * values WebServiceTransactionDetector names its transactions with (ParameterValueResolver).
 */
public class ParameterProvider {
    private static final Logger logger = Logger.getLogger(ParameterProvider.class);

    private final Map<String, String> parameters;

    public ParameterProvider(ConfigData configData, IConfigManager configManager) {
        Map<String, String> properties = configData.getProperties();
        parameters = (properties == null) ? Collections.<String, String>emptyMap()
                : Collections.unmodifiableMap(new HashMap<String, String>(properties));
        if (logger.isDebugEnabled()) {
            logger.debug("web service naming parameters: " + parameters);
        }
    }

    public Map<String, String> getParameters() {
        return parameters;
    }
}
