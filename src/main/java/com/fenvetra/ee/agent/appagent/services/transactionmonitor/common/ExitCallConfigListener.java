package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

/**
 * Follows the boolean config property that switches the WebSocket exit calls of
 * {@link TransactionMonitorService} on or off, as rmi.TransactionMonitorConfigListener does for
 * its monitor, and logs each change.
 */
public class ExitCallConfigListener implements ServicePropertyListener {
    private static final Logger logger = Logger.getLogger(ExitCallConfigListener.class);

    // The config service and property names are hidden in this build.
    private static final String SERVICE_NAME = "";
    private static final String PROPERTY_NAME = "";
    private static final boolean DEFAULT_ENABLED = true;

    private volatile boolean enabled = DEFAULT_ENABLED;

    public void register(IConfigManager configManager) {
        configManager.registerConfigPropertyChangeListener(SERVICE_NAME, new String[] {PROPERTY_NAME}, this);
    }

    public void servicePropertyChanged(String serviceName, String propertyName, String propertyValue) {
        if (PROPERTY_NAME.equals(propertyName)) {
            boolean value = StringUtils.parseBoolean(propertyValue, DEFAULT_ENABLED);
            if (enabled != value) {
                enabled = value;
                logger.info(propertyName + "=" + value);
            }
        }
    }
}
