package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.CustomActivityUtils;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionDefinitionConfig;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import org.apache.log4j.Logger;

/**
 * Hands the correlation value of a custom XML exit call on to the object gathered from the
 * intercepted call, through the method or field that its transaction definition names.
 */
public class CustomExitInterceptor {

    private static final Logger logger = Logger.getLogger(CustomExitInterceptor.class);

    /** Whether the value was set on the object. */
    public boolean injectCorrelation(TransactionDefinitionConfig config, Object pojo, String correlationValue) {
        try {
            CustomActivityUtils.applyToTarget(pojo, correlationValue, config, logger);
            return true;
        } catch (ReflectionException e) {
            if (logger.isDebugEnabled()) {
                logger.debug(pojo.getClass().getName(), e);
            }
            return false;
        }
    }
}
