/*
 * Entry-point interceptor for EJB calls that matches whenever CurrentTransactionName holds a
 * value. createEntryPoint uses the ExecutionContext flag from the transaction context to build the
 * entry's context, and attachEntryPoint reads the invoked object back from that context.
 * attachEntryPoint registers an EJB typed call with the snapshot service, named with
 * invocationPrefix plus a description of the invoked object, or with the transaction name when
 * there is no object. The static block builds three strings with the same five-key XOR loop and
 * takes the id from the EJBInterceptor ordinal.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExecutionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi.CurrentTransactionName;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.constants.CallType;

public final class TransactionInterceptor
        extends EjbEntryPoint {
    private static final int interceptorId;
    private static final String name;
    private static final String description;
    private static final String invocationPrefix;

    static {
        // Each string constant is stored XOR-masked and unmasked here.
        char[] chars = "".toCharArray();
        // Each char is XORed in place with one of five keys chosen by its index modulo 5.
        int length = chars.length;
        for (int i = 0; i < length; ++i) {
            char c = chars[i];
            switch (i % 5) {
                case 0: {
                    chars[i] = (char) (c ^ 82);
                    break;
                }
                case 1: {
                    chars[i] = (char) (c ^ 81);
                    break;
                }
                case 2: {
                    chars[i] = (char) (c ^ 121);
                    break;
                }
                case 3: {
                    chars[i] = (char) (c ^ 26);
                    break;
                }
                default: {
                    chars[i] = (char) (c ^ 21);
                    break;
                }
            }
        }
        invocationPrefix = new String(chars).intern();
        // The same five keys are used for all three constants; only the source literal differs.
        char[] chars2 = "".toCharArray();
        int length2 = chars2.length;
        for (int i = 0; i < length2; ++i) {
            char c = chars2[i];
            switch (i % 5) {
                case 0: {
                    chars2[i] = (char) (c ^ 82);
                    break;
                }
                case 1: {
                    chars2[i] = (char) (c ^ 81);
                    break;
                }
                case 2: {
                    chars2[i] = (char) (c ^ 121);
                    break;
                }
                case 3: {
                    chars2[i] = (char) (c ^ 26);
                    break;
                }
                default: {
                    chars2[i] = (char) (c ^ 21);
                    break;
                }
            }
        }
        name = new String(chars2).intern();
        char[] chars3 = "".toCharArray();
        int length3 = chars3.length;
        for (int i = 0; i < length3; ++i) {
            char c = chars3[i];
            switch (i % 5) {
                case 0: {
                    chars3[i] = (char) (c ^ 82);
                    break;
                }
                case 1: {
                    chars3[i] = (char) (c ^ 81);
                    break;
                }
                case 2: {
                    chars3[i] = (char) (c ^ 121);
                    break;
                }
                case 3: {
                    chars3[i] = (char) (c ^ 26);
                    break;
                }
                default: {
                    chars3[i] = (char) (c ^ 21);
                    break;
                }
            }
        }
        description = new String(chars3).intern();
        // The id is an enum ordinal, so reordering that enum changes it.
        interceptorId = FastInterceptorClassRegistry.Id.EJBInterceptor.ordinal();
    }

    public int getInterceptorId() {
        return TransactionInterceptor.interceptorId;
    }

    @Override
    protected ExecutionContext createEntryPoint(TransactionContext transactionContext, Object invokedObject, String invokedClass, String invokedMethod, Object[] paramValues, int traceId) {
        // The flag object registered under ExecutionContext.class acts as the factory for the new
        // context, built from the invoked object, class, method and arguments.
        return ((ExecutionContext) transactionContext.getEnabledFlag(ExecutionContext.class)).create(invokedObject, invokedClass, invokedMethod, paramValues);
    }

    @Override
    protected boolean matchesRequest(Object invokedObject, String invokedClass, String invokedMethod, Object[] paramValues) {
        // The arguments are not inspected; any call matches while a current transaction name is
        // set.
        if (null != CurrentTransactionName.getInstance().getValue()) {
            return true;
        }
        return false;
    }

    @Override
    protected void attachEntryPoint(TransactionContext transactionContext, String transactionName, EnabledFlag enabledFlag) {
        // The cast relies on the flag being the ExecutionContext built in createEntryPoint.
        ExecutionContext executionContext = (ExecutionContext) enabledFlag;
        Object invokedObject = executionContext.getMethodExecutionEnvironment().getInvokedObject();
        // For example, with an invoked object the call is registered as invocationPrefix followed
        // by ObjectDescriber's text; with a null object the transaction name itself is the call
        // name.
        if (invokedObject != null) {
            String objectDescription = ObjectDescriber.describe(invokedObject);
            TransactionMonitorService4.getTransactionMonitor().getSnapshotService().registerTypedCall(transactionName, CallType.EJB, invocationPrefix + objectDescription);
            if (AgentState.cycleFlag == 0) return;
        }
        TransactionMonitorService4.getTransactionMonitor().getSnapshotService().registerTypedCall(transactionName, CallType.EJB, transactionName);
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
