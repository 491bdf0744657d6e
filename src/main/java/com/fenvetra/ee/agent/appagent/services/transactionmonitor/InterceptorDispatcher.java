/*
 * Sends one intercepted call to the POJO data gatherers bound to its instrumented method. dispatch
 * looks up the bindings by config entry index and passes each one to invokeMatchingHandler.
 * invokeMatchingHandler skips any binding that is not a PojoDataGathererAdapter or that the
 * current transaction's origin does not list, and hands the rest to the DataCollector.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorBinding;
import com.fenvetra.protocol.agent.util.AgentState;

public class InterceptorDispatcher {
	
	public InterceptorDispatcher(){}

    public static void dispatch(DataCollector dc, Object objThis, String className, String methodName, 
    		Object[] params, Throwable error, Object returnValue, int configEntryIndex) {
    	int i;
    	// Read once: a nonzero value stops the loop after the first binding, whatever that binding
    	// did.
    	int breakKeywordOnFirstAlt = AgentState.breakOnFirstAlt;
        InterceptorBinding[] bindings = TransactionMonitorService4.getTransactionMonitor().getInstrumentationContext().getInstrumentedMethod(configEntryIndex).getBindings();
        // A single binding is handled directly, so the breakOnFirstAlt check does not apply to it.
        if (bindings.length == 1) {
        	invokeMatchingHandler(dc, objThis, className, methodName, params, error, returnValue, bindings[0]);
        	return;
        }
        InterceptorBinding[] bindingArray = bindings;
        int count = bindingArray.length;
        for (i = 0; i < count; ++i) {
        	InterceptorBinding binding = bindingArray[i];
        	invokeMatchingHandler(dc, objThis, className, methodName, params, error, returnValue, binding);
        	if (breakKeywordOnFirstAlt != 0) break;
        }
    }

    private static void invokeMatchingHandler(DataCollector dc, Object objThis, String className, 
    		String methodName, Object[] params, Throwable error, Object returnValue, InterceptorBinding binding) {
        BciConfigurable bciConfigurable = binding.getConfigurable();
        // Bindings whose configurable is not a data-gatherer adapter are ignored without error.
        if ((!(bciConfigurable instanceof PojoDataGathererAdapter))) {
        	return;
        }
        PojoDataGathererAdapter pga = (PojoDataGathererAdapter)bciConfigurable;
        
        TransactionContext3 localContext = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();
        
        // Gathering happens only when a transaction is running and its origin's id set contains
        // this adapter's id; a null set counts as no match.
        if (localContext == null 
        		|| localContext.getOrigin().getDataGathererIdSet() == null
        				|| !localContext.getOrigin().getDataGathererIdSet().contains(pga.getId())) {
        	return;
        }
        // The DataCollector receives the adapter's config and the full call data, including any
        // error and return value.
        dc.gatherPojo(pga.getConfig(), objThis, className, methodName, params, error, returnValue);
    }
}
