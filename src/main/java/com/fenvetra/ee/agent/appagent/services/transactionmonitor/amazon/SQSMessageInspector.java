package com.fenvetra.ee.agent.appagent.services.transactionmonitor.amazon;

import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.util.Map;

/**
 * Reads the correlation header that {@link ReflectiveBinder} puts on an outgoing SQS message back off a
 * received one: the message attribute under the header's name, and its string value.
 */
final class SQSMessageInspector {

    // the message's attribute map getter, the header's attribute name and the attribute's string getter; hidden in this build
    private static final String ATTRIBUTES_METHOD = "", HEADER_ATTRIBUTE = "", STRING_VALUE_METHOD = "";

    private SQSMessageInspector() {
    }

    /** @return the correlation header the message carries; null when it carries none */
    static String extractName(Logger logger, Object message) {
        Object attributes = ReflectionUtil.invokeMethod(logger, message, ATTRIBUTES_METHOD);
        if (!(attributes instanceof Map)) {
            if (logger.isDebugEnabled()) {
                logger.debug("no message attributes on " + message.getClass().getName());
            }
            return null;
        }
        Object attribute = ((Map<?, ?>) attributes).get(HEADER_ATTRIBUTE);
        if (attribute == null) {
            return null;
        }
        Object value = ReflectionUtil.invokeMethod(logger, attribute, STRING_VALUE_METHOD);
        return value != null ? value.toString() : null;
    }
}
