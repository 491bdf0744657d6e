/*
 * Base for the CQL exit interceptors. When constructed, each instance looks up a delegate in
 * TransactionMonitorService4.customDemarcators under delegateKey and keeps that delegate's backend
 * resolver. The resolver is then returned as the handler for every exit call. Calls are treated as
 * synchronous, and begin, end and snapshot capture are all off. The exit point is typed CUSTOM and
 * named by the same delegateKey, so the lookup key and the exit point name always match.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting.cql;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.generic.AGenericExitPointDelegate;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.generic.AGenericExitTypeBackendResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService8;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;

/**
 * Base for CQL exit interceptors, which resolve their backend through the generic exit point delegate.
 */
public abstract class CqlExitPoint extends AbstractExitCallInterceptor {
    /** Instance of default backend resolver, aka generic. */
    @SuppressWarnings("unchecked")
    private final AGenericExitTypeBackendResolver backendResolver;

    // Key of the generic exit point delegate.
    private final static String delegateKey;

    static {
        // Builds delegateKey by XOR of each char with a key picked by its index modulo 5.
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 101;
                    break;
                case 1:
                    key = 47;
                    break;
                case 2:
                    key = 2;
                    break;
                case 3:
                    key = 84;
                    break;
                default:
                    key = 94;
                    break;
            }
            chars[i] ^= key;
        }
        // Interned once here and used both as the map key and as the exit point name.
        delegateKey = new String(chars).intern();
    }

    @SuppressWarnings({"unchecked", "RedundantCast"})
    public CqlExitPoint() {
        // The delegate must be registered under delegateKey before any subclass is constructed. If
        // the map gives null, the getBackendResolver call throws NullPointerException. If it gives
        // another type, the cast throws ClassCastException.
        this.backendResolver = ((AGenericExitPointDelegate)(TransactionMonitorService8)TransactionMonitorService4.customDemarcators.get(delegateKey)).getBackendResolver();
    }

    @Override
    protected boolean isAsyncCall(TransactionNode exitCall) {
        return false;
    }

    @Override
    protected final ExitCallInterceptor createExitCallHandler(Object topLevelObject, String className, String methodName,
                                                       Object[] params, Throwable catchedThrowable,
                                                       Object thisExitCallTimingToken, CallContext cpContext,
                                                       TransactionNode exitCall) {
        // The same resolver is returned for every call, whatever its arguments.
        return backendResolver;
    }

    @Override
    protected final boolean shouldCaptureCallBegin(int timeMillis) {
        // Being final, no subclass can turn capture at call begin back on.
        return false;
    }

    @Override
    protected final boolean shouldCaptureCallEnd(int timeMillis) {
        // Being final, no subclass can turn capture at call end back on.
        return false;
    }

    @Override
    protected final void captureSnapshot(Object topLevelObject, String className, String methodName, Object[] params, Throwable catchedThrowable, Object thisExitCallTimingToken, TransactionContext3 transactionData, int timeMillis) {

    }

    @Override
    protected final TransactionExitPointType getExitPointType() {
        // Every CQL exit point reports the CUSTOM type.
        return TransactionExitPointType.CUSTOM;
    }

    @Override
    protected final String getExitPointName() {
        // The exit point name is the delegate key, so exits are grouped under the generic
        // delegate.
        return delegateKey;
    }
}
