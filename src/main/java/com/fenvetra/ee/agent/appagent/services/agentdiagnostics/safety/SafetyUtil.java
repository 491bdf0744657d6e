/*
 * Helpers for the safety package: resolve the current transformation id, and look up the
 * SafetyErrorTracker through the transaction monitor's error configuration chain.
 */
package com.fenvetra.ee.agent.appagent.services.agentdiagnostics.safety;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastMethodInterceptorDelegatorBoot;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodInterceptorDelegatorBoot;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;

class SafetyUtil {
    public static int getTransformationId() {
        // The fast interceptor is tried first, then the regular one. Zero from both maps to
        // Integer.MAX_VALUE, a positive value, so FilteringErrorReporter sends it down its
        // HitTracker path rather than its negative-id branch.
        int txId = FastMethodInterceptorDelegatorBoot.getTransformationId();
        if (0 == txId) {
            txId = MethodInterceptorDelegatorBoot.getTransformationId();
            if (0 == txId) {
                txId = Integer.MAX_VALUE;
            }
        }
        return txId;
    }

    public static SafetyErrorTracker getCurrentTransactionContext() {
        return TransactionMonitorService4.getTransactionMonitor().getErrorConfigManager().getExceptionFilter().getSafetyGuard();
    }
}
