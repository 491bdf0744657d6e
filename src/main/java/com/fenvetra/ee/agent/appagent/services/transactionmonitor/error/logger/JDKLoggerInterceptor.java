package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.util.string.StringUtils;

import java.util.logging.Level;
import java.util.logging.LogRecord;

public class JDKLoggerInterceptor extends ErrorInterceptorBase {
    private static final String NAME = "".intern();
    private static final String DESCRIPTION = "".intern();
    private static boolean suppressErrors = false;

    public static final int INTERCEPTOR_ID = FastInterceptorClassRegistry.Id.JDKLoggerInterceptor.ordinal(); // interceptor for JDK logs

    public int getInterceptorId() {
        return INTERCEPTOR_ID;
    }

    @Override
    public ErrorInfo createErrorEvent(TransactionContext transactionContext, String traceId, Object target, String className, String method, Object[] args, int exitPointId) {
        if (suppressErrors) {
            return null;
        }
        LogRecord record = (LogRecord) args[0];
        if (record == null || !record.getLevel().equals(Level.SEVERE)) {
            return null;
        }
        if (record.getThrown() != null) {
            return ExceptionLoggerBase.createEventFor(transactionContext, traceId, record.getThrown(), record.getMessage());
        }
        if (StringUtils.hasText(record.getMessage())) {
            return createErrorEvent(transactionContext, record.getMessage(), traceId, target, className, method, args,
                    exitPointId);
        }
        return null;
    }

    @Override
    protected String extractMessage(Object target, Object[] args) {
        LogRecord record = ((LogRecord)args[0]);
        return record.getLoggerName();
    }

    public String getName() {
        return NAME;
    }

    public String getDescription() {
        return DESCRIPTION;
    }

    public static void setSuppressErrors(boolean s) {
        suppressErrors = s;
    }

}
