package com.fenvetra.ee.agent.appagent.services.transactionmonitor.esb.mule.correlation;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

/**
 * Reads the correlation id that a Mule HTTP request carries from the calling tier.
 */
public class MuleCorrelationUtil {

    // The accessor of the request's properties and the name of the correlation property are
    // hidden in this build.
    private static final String PROPERTY_ACCESSOR = "";
    private static final String CORRELATION_PROPERTY = "";

    private MuleCorrelationUtil() {
    }

    /**
     * @return the correlation id of the request, or null when it carries none
     * @throws ReflectionException when the request has no such property accessor
     */
    public static String getCorrelationId(Object request, Logger log) throws ReflectionException {
        Object value = ReflectionUtil.invokeMethod(request, PROPERTY_ACCESSOR,
                new Class<?>[]{String.class}, new Object[]{CORRELATION_PROPERTY});
        if (value == null) {
            if (log.isDebugEnabled()) {
                log.debug("no correlation id on " + ReflectionUtil.getTypeName(request));
            }
            return null;
        }
        return value.toString();
    }
}
