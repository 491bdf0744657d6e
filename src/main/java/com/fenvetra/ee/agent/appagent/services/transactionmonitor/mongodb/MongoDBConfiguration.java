package com.fenvetra.ee.agent.appagent.services.transactionmonitor.mongodb;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

/**
 * The MongoDB exit point's node property: whether the text of every command is captured, also of the
 * command whose text is otherwise left out. It follows the property as it changes; the service and
 * property names are hidden in this build.
 */
public class MongoDBConfiguration implements ServicePropertyListener
{
    private static final Logger logger = Logger.getLogger(MongoDBConfiguration.class);

    /** The service whose property this is (hidden). */
    private static final String SERVICE_NAME = "";

    /** The property that turns on capturing every command's text (hidden). */
    private static final String CAPTURE_DETAILS_PROPERTY = "";

    private volatile boolean captureDetails = false;

    public void initialize(IConfigManager configManager)
    {
        configManager.registerConfigPropertyChangeListener(SERVICE_NAME, CAPTURE_DETAILS_PROPERTY, this);
    }

    public void servicePropertyChanged(String serviceName, String propertyName, String propertyValue)
    {
        if (CAPTURE_DETAILS_PROPERTY.equals(propertyName))
        {
            captureDetails = StringUtils.parseBoolean(propertyValue, false);
            if (logger.isDebugEnabled())
            {
                logger.debug("MongoDB command details captured: " + captureDetails);
            }
        }
    }

    public boolean isCaptureDetails()
    {
        return captureDetails;
    }
}
