/*
 * Adds exit-call tracking to an asynchronous HTTP client call whose first argument is the request.
 * buildRequestInfo builds the ExitCallInfo2 through NingRequestHelper. captureSnapshot gets a
 * correlation value from ExitCallNameResolver and passes the request and that value to a
 * ReflectiveInvoker through InvocationTarget. A null request is logged at debug level and skipped
 * in both methods. When counting is on, each request that received a value increments a shared
 * counter in AgentState.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallNameResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.protocol.agent.util.AgentState;
import org.apache.log4j.Logger;

public class NingAsyncHttpExitInterceptor extends AbstractHttpInterceptor {
    private static final Logger logger;

    private static final String name;
    private static final String description;
    private static final int interceptorId;
    private final ExitCallNameResolver nameResolver = new ExitCallNameResolver();
    /**
     * This instance initializer can use logger because the static initializer has already run by
     * the time any instance is created.
     */
    private final InvocationTarget correlationTarget = new ReflectiveInvoker(logger);
    private static final String[] strings;

    @Override
    protected ExitCallInfo2 buildRequestInfo(Object invokedObject, String className, String methodName, Object[] paramValues) {
        // Assumes paramValues is non-null and has at least one element, since there is no length
        // check before indexing.
        Object request = paramValues[0];
        if (request == null) {
            logger.debug(strings[1]);
            return null;
        }
        return NingRequestHelper.createExitCallInfo(logger, request);
    }

    @Override
    protected void captureSnapshot(Object invokedObject, String className, String methodName, Object[] paramValues, Throwable thrown, Object returnValue, TransactionContext3 transactionContext, int operationId) {
        // Read once at entry. The counter is bumped only after invokeTarget returns, so a null
        // request or an exception from invokeTarget leaves it unchanged.
        boolean counterEnabled = AgentState.counterEnabled;

        // The name is resolved before the null check, so the resolver runs even when the request
        // turns out to be missing.
        String correlationHeader = this.nameResolver.resolveName(transactionContext);
        Object request = paramValues[0];
        if (request == null) {
            logger.debug(strings[0]);
            return;
        }
        // How the value is applied to the request is left to ReflectiveInvoker, which logs through
        // this class's logger.
        correlationTarget.invokeTarget(request, correlationHeader);
        if (counterEnabled) {
            int counter = AgentState.counter;
            counter++;
            AgentState.counter = counter;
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
    protected boolean isEnabledForCall() {
        // Returns true unconditionally, unlike the JDK decorator, which returns false.
        return true;
    }

    static {
        // Two debug messages: slot 0 is used by captureSnapshot and slot 1 by buildRequestInfo
        // when the request is null.
        String[] values = new String[2];
        name = NingAsyncHttpExitInterceptor.xorDecode(NingAsyncHttpExitInterceptor.prepareChars(""));
        description = NingAsyncHttpExitInterceptor.xorDecode(NingAsyncHttpExitInterceptor.prepareChars(""));
        values[0] = NingAsyncHttpExitInterceptor.xorDecode(NingAsyncHttpExitInterceptor.prepareChars(""));
        values[1] = NingAsyncHttpExitInterceptor.xorDecode(NingAsyncHttpExitInterceptor.prepareChars(""));
        strings = values;
        logger = Logger.getLogger(NingAsyncHttpExitInterceptor.xorDecode(NingAsyncHttpExitInterceptor.prepareChars("")));
        interceptorId = FastInterceptorClassRegistry.Id.NingAsyncHttpExitInterceptor.ordinal();
    }

    // Single-character constants get an extra XOR before decoding.
    private static char[] prepareChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            char c = chars[0];
            // A one-character input ends up as c ^ 0x51 ^ 81, and since 0x51 is 81 the two cancel,
            // leaving the character unchanged.
            chars[0] = (char)(c ^ 0x51);
        }
        return chars;
    }

    // Decodes an obfuscated string constant with a repeating five-value XOR key.
    private static String xorDecode(char[] chars) {
        char[] decoded = chars;
        int length = chars.length;
        for (int i = 0; i < length; ++i) {
            char c = decoded[i];
            char xored = (char)(c ^ NingAsyncHttpExitInterceptor.xorKey(i));
            decoded[i] = xored;
        }
        return new String(decoded).intern();
    }

    /**
     * Indices 0 and 4 share the key 81, so positions 0, 4, 5 and 9 all get 81, while index 3 gets
     * 84.
     */
    private static int xorKey(int index) {
        switch (index % 5) {
            case 0: {
                return 81;
            }
            case 1: {
                return 53;
            }
            case 2: {
                return 44;
            }
            case 3: {
                return 84;
            }
        }
        return 81;
    }
}
