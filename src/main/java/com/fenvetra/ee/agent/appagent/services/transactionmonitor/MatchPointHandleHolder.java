package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;

/**
 * Holds a handle object so that it can be found again among the bindings of an instrumentation id.
 *
 */
public class MatchPointHandleHolder
        implements BciConfigurable {

    private TransactionMatchDefinition handle;

    public MatchPointHandleHolder(TransactionMatchDefinition handle) {
        this.handle = handle;
    }

    public TransactionMatchDefinition getHandle() {
        return handle;
    }

    public static TransactionMatchDefinition findHandle(int instrumentationId) {
        // find the bindings registered for this instrumentation id
        InterceptorBinding[] bindings =
                TransactionMonitorService4.getInstance().getInstrumentationContext()
                .getInstrumentedMethod(instrumentationId).getBindings();

        for (InterceptorBinding binding : bindings) {
            BciConfigurable conf = binding.getConfigurable();
            if (conf instanceof MatchPointHandleHolder) {
                return ((MatchPointHandleHolder) conf).getHandle();
            }
        }

        return null;
    }

}
