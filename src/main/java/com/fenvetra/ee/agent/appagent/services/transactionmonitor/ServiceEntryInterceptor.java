/*
 * Interceptor that starts a Spring bean entry point only while a current RMI transaction name is
 * set. matchesRequest checks CurrentTransactionName, then createEntryPoint fills the
 * ExecutionContext flag held by the TransactionContext with the target, class, method and
 * arguments and returns that flag as the entry point. It reports the Spring bean entry type and
 * takes its id from the SpringBeanInterceptor constant of the fast interceptor registry.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry.Id;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExecutionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi.CurrentTransactionName;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;

public class ServiceEntryInterceptor extends AbstractTransactionInterceptor {

    private static final String description = decodeString("".toCharArray());
    private static final String name = decodeString("".toCharArray());
    /**
     * Fixed at class load from the enum position, so reordering the Id enum changes this value.
     */
    private static final int interceptorId = Id.SpringBeanInterceptor.ordinal();


    public int getInterceptorId() {
        return interceptorId;
    }

    protected EnabledFlag createEntryPoint(TransactionContext transactionContext, Object target,
                                              String className, String methodName, Object[] args, int localId) {
        // Reuses the ExecutionContext instance held by the transaction context instead of
        // allocating one; create is called on that shared instance.
        ExecutionContext executionContext = (ExecutionContext) transactionContext.getEnabledFlag(ExecutionContext.class);
        executionContext.create(target, className, methodName, args);
        return executionContext;
    }

    /**
     * Left empty; the entry point returned by createEntryPoint is the flag already held by the
     * transaction context.
     */
    protected void attachEntryPoint(TransactionContext transactionContext, String name, EnabledFlag entryPoint) {
    }

    @Override
    protected boolean matchesRequest(Object target, String className, String methodName,
                                         Object[] params) {

        CurrentTransactionName currentTransactionName = CurrentTransactionName.getInstance();
        String transactionName = currentTransactionName.getValue();
        // The name's content is not checked; any non-null value makes the request match, whatever
        // the target or method.
        boolean match = transactionName != null;
        return match;
    }

    @Override
    public TransactionEntryPointType getEntryPointType() {
        return (TransactionEntryPointType.SPRING_BEAN);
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
     * Reverses the XOR masking applied to the string constants.
     */
    private static String decodeString(char[] chars) {
        // Each char is XORed in place with a key chosen by its index mod 5, so index 5 uses 78
        // again; the result is interned.
        for (int i = 0, n = chars.length; i < n; i++) {
            chars[i] ^= i % 5 == 0 ? 78
                : i % 5 == 1 ? 115
                : i % 5 == 2 ? 103
                : i % 5 == 3 ? 106
                : 95;
        }
        return new String(chars).intern();
    }

}
