/*
 * Marks the current transaction as having an active interceptor while an intercepted method runs.
 * onMethodBeginTracked looks up the current transaction, sets its interceptor-active flag and
 * returns the context as method state. onMethodEndTracked receives that state back and clears the
 * flag. When no transaction exists, the state is null and the end call does nothing. The should*
 * methods ask that the end callback run but that neither the parameters nor the return value be
 * passed to it.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.protocol.agent.util.AgentState;
import org.apache.log4j.Logger;

public class InitialContextInterceptor extends BaseInterceptor {

    static final Logger logger;

    private static final String[] strings;
    private static final String name;
    private static final String description;
    private static final int interceptorId;

    static {
        String[] decoded = new String[2];
        name = fromXorChars(toXorChars(""));
        description = fromXorChars(toXorChars(""));
        decoded[0] = fromXorChars(toXorChars(""));
        decoded[1] = fromXorChars(toXorChars(""));
        strings = decoded;
        // The id is the ordinal of this interceptor's entry in the registry enum, so it follows
        // that entry's position.
        interceptorId = FastInterceptorClassRegistry.Id.InitialContextInterceptor.ordinal();
        logger = Logger.getLogger(fromXorChars(toXorChars("")));
    }

    @Override
    public int getInterceptorId() {
        return interceptorId;
    }

    @Override
    public boolean shouldPassParamsToOnMethodBegin() {
        return false;
    }

    @Override
    public boolean shouldCallOnMethodEnd() {
        return true;
    }

    @Override
    public boolean shouldPassReturnValueToOnMethodEnd() {
        return false;
    }

    @Override
    public Object onMethodBeginTracked(Object invokedObject, String className, String methodName, Object[] parameterValues, int invocationType) {
    // toggleFlag is read on entry, and that value is inverted below whenever AgentState.counter is
    // nonzero.
    boolean toggleFlag = AgentState.toggleFlag;
    TransactionContext3 ctx = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();
    if(ctx != null) {
        if(logger.isDebugEnabled())
            logger.debug(strings[1] + MethodExecutionEnvironment.toString(invokedObject, className, methodName, parameterValues));
        ctx.setInterceptorActive(true);
    }
    if(AgentState.counter != 0)
        AgentState.toggleFlag = !toggleFlag;
    // The context is returned even when it is null; the end callback relies on that null to skip
    // its work.
    return ctx;
    }

    @Override
    public void onMethodEndTracked(Object methodState, Object invokedObject, String className, String methodName, Object[] parameterValues, Throwable exception, Object returnValue, int invocationType) {
        if(methodState == null)
            return;
        // The cast is valid because the begin callback returns only a TransactionContext3 or null.
        TransactionContext3 ctx = (TransactionContext3) methodState;
        if(logger.isDebugEnabled())
            logger.debug(strings[0] + MethodExecutionEnvironment.toString(invokedObject, className, methodName, parameterValues, exception, returnValue));
        ctx.setInterceptorActive(false);
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Only a one-character input has its character XORed with '\021'; a longer input is returned
     * unchanged.
     */
    private static char[] toXorChars(String str) {
        char characters[] = str.toCharArray();
        if(characters.length < 2) {
            characters[0] = (char)(characters[0] ^ '\021');
        }
        return characters;
    }

    // XORs each character with a five-value rotating key
    private static String fromXorChars(char data[]) {
        int length = data.length;
        char decoded[] = data;
        int loop = 0;
        while(length > loop)  {
            // Each character is XORed in place with the key-string character at position loop % 5.
            decoded[loop] = (char)(decoded[loop] ^ "S?H\"\021".charAt(loop % 5));
            loop++;
        }
        return new String(decoded).intern();
    }
}
