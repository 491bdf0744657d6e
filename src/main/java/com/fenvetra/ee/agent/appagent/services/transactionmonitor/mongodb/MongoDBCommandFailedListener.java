package com.fenvetra.ee.agent.appagent.services.transactionmonitor.mongodb;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ActiveExitCall;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.ErrorFactory;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import org.apache.log4j.Logger;

public class MongoDBCommandFailedListener extends MongoDBExitPointBase {

    private static Logger logger;
    private static final int interceptorId;
    private static final String name;
    private static final String description;
    private static final String[] messages;

    public MongoDBCommandFailedListener() {
    }

    @Override
    public void onMethodEndTracked(Object caller, Object chainKey, String className, String methodName, Object[] params, Throwable throwable, Object props, int iteration) {
        Throwable error = this.extractThrowable(params);
        AgentContext agentContext = TransactionMonitorService4.getTransactionMonitor();
        if (error != null) {
            agentContext.getErrorConfigManager().reportError(ErrorFactory.create(error, null));
        }

        super.onMethodEndTracked(caller, chainKey, className, methodName, params, throwable, props, iteration);
    }

    private Throwable extractThrowable(Object[] params) {
        if (params == null) {
            logger.debug(messages[4]);
            return null;
        } else if (params.length != 1) {
            if (logger.isDebugEnabled()) {
                logger.debug(messages[1] + params.length);
            }

            return null;
        } else {
            Object o = params[0];
            if (o == null) {
                logger.debug(messages[6]);
                return null;
            } else {
                Object value;
                try {
                    value = ReflectionUtil.getFieldValue(o, messages[3]);
                } catch (ReflectionException reflectionException) {
                    value = null;
                    if (!reflectionException.isSuppressed()) {
                        logger.error(messages[5], reflectionException);
                    }
                }

                if (value == null) {
                    logger.debug(messages[2]);
                    return null;
                } else {
                    return (Throwable)value;
                }
            }
        }
    }

    @Override
    protected TransactionNode createExitCall(TransactionContext transactionContext, AbstractExitCallInterceptor interceptor, Object caller, String className, String methodName, Object[] params, int transactionState) {
        TransactionContext3 state = transactionContext.getCurrentTransaction();
        if (state == null) {
            logger.debug(messages[0]);
            return null;
        } else {
            CallContext callContext = state.getCallContext();
            MongoDBExitCall exitCall = (MongoDBExitCall)callContext.getActiveExitCall();
            callContext.setActiveExitCall((ActiveExitCall)null);
            return exitCall;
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

    @Override
    protected boolean isEnabled() {
        return true;
    }

    @Override
    protected boolean isAsyncCall(TransactionNode exitCall) {
        return true;
    }

    @Override
    protected void addSnapshotDetails(TransactionNode exitCall, Object caller, String className, String methodName, Object[] params, Throwable throwable, Object returnValue, SnapshotExitCall snapshotExitCall) {
        if (!(exitCall instanceof MongoDBExitCall)) {
            logger.debug(messages[7]);
        } else {
            MongoDBExitCall mongoDbCall = (MongoDBExitCall)exitCall;
            snapshotExitCall.setDetailString(mongoDbCall.getBson());
        }
    }

    private static char[] encodeChars(String input) {
        char[] chars = input.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char)(chars[0] ^ 'Q');
        }

        return chars;
    }

    // XOR-decodes an obfuscated string constant
    private static String decodeString(char[] chars) {
        String key = "<I\u0002UQ";

        for(int i = 0; chars.length > i; ++i) {
            chars[i] = (char)(chars[i] ^ key.charAt(i % 5));
        }

        return (new String(chars)).intern();
    }


    static {
        logger = Logger.getLogger(decodeString(encodeChars("")));
        interceptorId = FastInterceptorClassRegistry.Id.MongoDBCommandFailedListenerInterceptor.ordinal();

        String[] strings = new String[8];
        description = decodeString(encodeChars(""));
        name = decodeString(encodeChars(""));
        strings[0] = decodeString(encodeChars(""));
        strings[1] = decodeString(encodeChars(""));
        strings[2] = decodeString(encodeChars(""));
        strings[3] = decodeString(encodeChars(""));
        strings[4] = decodeString(encodeChars(""));
        strings[5] = decodeString(encodeChars(""));
        strings[6] = decodeString(encodeChars(""));
        strings[7] = decodeString(encodeChars(""));
        messages = strings;
    }
}
