/*
 * Gives subclasses shortcuts into the process-wide transaction monitor: the safety error tracker
 * held by its exception filter, an instrumented method looked up by index, and the tracker's
 * per-key threshold records. Each call walks the chain again from the transaction monitor, so
 * nothing is cached here.
 */
package com.fenvetra.ee.agent.appagent.services.agentdiagnostics.safety;

import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentedMethod;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;

import java.util.Collection;

abstract class SafetyAccessBase implements ErrorSink {

    protected SafetyErrorTracker getErrorTracker() {
        return TransactionMonitorService4.getTransactionMonitor().getErrorConfigManager()
            .getExceptionFilter().getSafetyGuard();
    }

    protected InstrumentedMethod getBeByIndex(int beIndex) {
        return TransactionMonitorService4.getTransactionMonitor().getInstrumentationContext()
            .getInstrumentedMethod(beIndex);
    }

    protected Collection<RuleThresholdTracker> getRecords() {
        return getErrorTracker().getSafetyChecks().values();
    }
}
