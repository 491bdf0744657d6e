/*
 * Wraps a method-invocation data gatherer config so it can sit on an instrumentation binding, and
 * lets callers recover that config from a transaction id. findConfig asks the transaction
 * monitor's instrumentation context for the instrumented method of txId, scans its bindings in
 * order, and returns the config held by the first adapter it meets, or null when none is found.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.MethodInvocationDataGathererConfig;

public class DataGathererConfigAdapter implements BciConfigurable {
    private MethodInvocationDataGathererConfig config;

    public DataGathererConfigAdapter(MethodInvocationDataGathererConfig config) {
        this.config = config;
    }

    public MethodInvocationDataGathererConfig getConfig() {
        return config;
    }

    public static MethodInvocationDataGathererConfig findConfig(int txId) {
        int flowState = AgentState.flowState;

        InterceptorBinding[] bindings = TransactionMonitorService4.getTransactionMonitor().getInstrumentationContext()
                .getInstrumentedMethod(txId).getBindings();
        for (InterceptorBinding binding : bindings) {
            BciConfigurable configurable = binding.getConfigurable();
            if (configurable instanceof DataGathererConfigAdapter) {
                return ((DataGathererConfigAdapter) configurable).getConfig();
            }
            // When the shared flowState is nonzero the scan stops after the first binding, so an
            // adapter in any later position is not found.
            if (flowState != 0) {
                break;
            }
        }
        // Reached only when no adapter was returned; it bumps the shared flowState when the
        // counter is nonzero.
        if (AgentState.counter != 0) {
            flowState++;
            AgentState.flowState = flowState;
        }
        return null;
    }
}
