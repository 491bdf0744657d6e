package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.ErrorSettings;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

/**
 * Reports a message logged at an error level as an error: the subclass names the level of the
 * logging call (null where the call logs no error), the message becomes an ErrorLogEntry of its logger.
 */
public abstract class AbstractErrorLogger {
    private static final Logger LOGGER = Logger.getLogger(AbstractErrorLogger.class);

    /**
     * @param txnCtx     The transaction context, or null outside the Java agent.
     * @param details    The logged message.
     * @param eventMsg   The logger name.
     * @param args       Parameters of the logging call.
     * @return The reported error, or null if the call logs none.
     */
    public ErrorInfo log(final TransactionContext txnCtx, final String details, final String eventMsg, final Object obj,
                         final String className, final String methodName, final Object[] args, final int methodHash) {
        return createEventFor(details, eventMsg, proxyCall(obj, className, methodName, args, methodHash));
    }

    /**
     * @return The name of the error level that the call logs at, or null if it logs no error.
     */
    protected abstract String proxyCall(Object instance, String className, String methodName, Object[] args, int methodHash);

    static ErrorInfo createEventFor(final String details, final String eventMsg, final String levelName) {
        if (levelName == null || StringUtils.isEmpty(details) || !ErrorSettings.isCaptureLoggerErrors()) {
            return null;
        }

        final ErrorInfo errEvent = new ErrorLogEntry(eventMsg, details, levelName, 0);

        TransactionMonitorService4.getTransactionMonitor().getErrorConfigManager().getExceptionFilter().reportError(errEvent);

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Logged error " + levelName + " of " + eventMsg + ": " + details);
        }

        return errEvent;
    }
}
