package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import org.apache.log4j.Logger;

/**
 * Logging shared by the exit call interceptors.
 */
final class InterceptorLogging {

    private InterceptorLogging() {
    }

    /** Writes the exit call's name and the request it goes out with to the interceptor's debug log. */
    static void logCall(Logger logger, String exitCallName, Object request) {
        if (logger.isDebugEnabled()) {
            logger.debug("exit call " + exitCallName + " with request " + request);
        }
    }
}
