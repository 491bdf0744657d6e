/*
 * Supplies the shared behaviour for web-service entry-point interceptors. It reports the
 * web-service entry type. It builds each entry flag by asking a subclass-supplied ExitCallProvider
 * for an exit call that describes the invoked target. It registers each interceptor name as a
 * web-service call with the snapshot service, under a prefixed key. Subclasses may override
 * prepareEntryPoint, which runs before the exit call is built, but only when the transaction
 * monitor allows early parameter access.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.controller.api.constants.CallType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;

public abstract class AbstractInterceptor extends AbstractTransactionInterceptor {
    /**
     * Computed once at class load and prepended to every interceptor name passed to
     * registerTypedCall.
     */
    public static final String prefix = decodeString("".toCharArray());

    @Override
    public TransactionEntryPointType getEntryPointType() {
        return TransactionEntryPointType.WEB_SERVICE;
    }

    @Override
    protected EnabledFlag createEntryPoint(TransactionContext context, Object target, String className, String methodName, Object[] args, int callerStackTraceFactor) {
        // The hook runs before the exit call is created, so a subclass can look at the arguments
        // first; when early access is disallowed it is skipped entirely.
        if (TransactionMonitorService4.getTransactionMonitor().isEarlyParameterAccessAllowed()) {
            prepareEntryPoint(context, target, className, methodName, args);
        }
        // The flag is fetched from the context's ServiceCallData slot with an unchecked cast, and
        // withSource attaches the provider's exit call; whatever withSource returns becomes the
        // result.
        return ((ServiceCallData) context.getEnabledFlag(ServiceCallData.class))
                .withSource(getExitCallProvider().createExitCall(target, className, methodName, args));
    }

    /**
     * Default does nothing.
     */
    protected void prepareEntryPoint(TransactionContext context, Object target, String className, String methodName, Object[] args) {
    }

    protected abstract ExitCallProvider getExitCallProvider();

    @Override
    protected void attachEntryPoint(TransactionContext context, String interceptorName, EnabledFlag enabledFlag) {
        TransactionMonitorService4.getTransactionMonitor()
                .getSnapshotService().registerTypedCall(interceptorName, CallType.WEB_SERVICE, prefix + interceptorName);
    }

    /**
     * Rewrites the array in place, XOR-ing each character with one of five keys picked by index
     * mod 5, so index 5 reuses the key of index 0 and index 7 that of index 2; the interned string
     * is returned.
     */
    private static String decodeString(char[] chars) {
        char[] c = chars;
        int len = c.length;

        for (int i = 0; i < len; i++) {
            switch (i % 5) {
                case 0:
                    c[i] = (char) (c[i] ^ 14);
                    break;
                case 1:
                    c[i] = (char) (c[i] ^ 77);
                    break;
                case 2:
                    c[i] = (char) (c[i] ^ 76);
                    break;
                case 3:
                    c[i] = (char) (c[i] ^ 60);
                    break;
                default:
                    c[i] = (char) (c[i] ^ 113);
            }
        }
        return new String(c).intern();
    }

}
