/*
 * Picks the object that the transaction monitor tracks for a callback invocation. passThrough
 * hands on the third method parameter when it is present and non-null, and otherwise the invoked
 * object. The name, description, log messages and logger name are constants built at class load by
 * decodeString.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import org.apache.log4j.Logger;

/**
 * Passes on the third method parameter when present, otherwise the invoked
 * object.
 */
public class SynapseCallbackInterceptor extends TransactionMonitorInterceptor {

    private static final String description = decodeString("");
    private static final String name = decodeString("");

    private static final String[] strings = {
            decodeString(""),
            decodeString(""),
            decodeString(""),
            decodeString("") };

    private static final int interceptorId = FastInterceptorClassRegistry.Id.SynapseCallbackExecutionInterceptor
            .ordinal();

    private final Logger logger = Logger
            .getLogger(strings[3]);

    @Override
    public boolean shouldPassParamsToOnMethodBegin() {
        // Returning true asks for the method parameters, which passThrough reads at index 2.
        return true;
    }

    @Override
    public Object passThrough(Object invokedOnObject, Object[] paramValues) {
        // A null array, fewer than three values or a null third value all fall back to the invoked
        // object; for example, two parameters return invokedOnObject.
        if (paramValues == null || paramValues.length < 3
                || paramValues[2] == null) {
            logger.debug(strings[1]);
            return invokedOnObject;
        } else {
            // The guard avoids building the message, including the hashCode call, when debug
            // logging is off.
            if (logger.isDebugEnabled()) {
                logger.debug(strings[0] + paramValues[2].hashCode() + strings[2]);
            }
            return paramValues[2];
        }

    }

    @Override
    public int getInterceptorId() {
        return interceptorId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    /**
     * XORs each character with one of five constants cycled by index modulo 5, then interns the
     * result.
     */
    private static String decodeString(String string) {
        char[] chars = string.toCharArray();
        for (int i = 0, j = chars.length; i < j; i++) {
            chars[i] = (char) (chars[i] ^ (char) (i % 5 == 0 ? 0x54 : i % 5 == 1 ? 0x6D
                    : i % 5 == 2 ? 0x3B : i % 5 == 3 ? 0x7A
                    : 0x20));
        }
        return new String(chars).intern();
    }
}
