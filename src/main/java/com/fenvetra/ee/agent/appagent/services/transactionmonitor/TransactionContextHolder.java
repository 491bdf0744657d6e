/*
 * Wraps a transaction definition config so it can be attached to an interceptor binding as that
 * binding's configurable object. findContext gets the instrumented method for a rule id from the
 * transaction monitor's instrumentation context, then scans that method's bindings for the first
 * holder whose context is set.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionDefinitionConfig;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.protocol.agent.util.AgentState;

public class TransactionContextHolder implements BciConfigurable {
	private TransactionDefinitionConfig context;

	
	public TransactionContextHolder(TransactionDefinitionConfig context) {
		super();
		this.context = context;
	}

	public TransactionDefinitionConfig getContext() {
		return context;
	}

	/**
	 * Returns null when no binding carries a holder with a non-null context. When
	 * AgentState.holderState is non-zero, the loop stops after the first binding. When
	 * AgentState.checkCounter is non-zero, holderState is incremented before null is returned.
	 */
	public static TransactionDefinitionConfig findContext(final int idTransactionMonitorRule){
		int sv = AgentState.holderState;
		InterceptorBinding[] ras = TransactionMonitorService4.getTransactionMonitor().getInstrumentationContext().getInstrumentedMethod(idTransactionMonitorRule).getBindings();
		int len = ras.length;
		int i = 0;
		while (i < len) {
			BciConfigurable b = ras[i].getConfigurable();
			// The double negation reads: b is a TransactionContextHolder and its context is not
			// null.
			if (!(!(b instanceof TransactionContextHolder) || ((TransactionContextHolder)b).getContext() == null)) {
				//it has been defined
				return ((TransactionContextHolder)b).getContext();
			}
			i++;
			if (!(0 == sv)) {
				break;
			}
		}
		if (!(0 == AgentState.checkCounter)) {
			sv++;
			AgentState.holderState = sv;
		}
		return null;
	}

}
