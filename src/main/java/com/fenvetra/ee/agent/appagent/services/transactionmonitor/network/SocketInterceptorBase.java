package com.fenvetra.ee.agent.appagent.services.transactionmonitor.network;

import com.fenvetra.ee.agent.appagent.services.bciengine.AbstractBytecodeInterceptor;
import com.fenvetra.ee.agent.appagent.services.bciengine.InterceptorSettings;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;

abstract class SocketInterceptorBase  extends AbstractBytecodeInterceptor
{
	
	protected SocketInterceptorBase() {
	}

	/** The socket interceptors have no fixed id: the engine numbers them as it binds them. */
	public int getInterceptorId() {
		return -1;
	}

	public Object onMethodBeginTracked(Object invokedObject, String className, 
									   String methodName, Object[] paramValues, int interceptorStateIndex)  
	{
		return null;
	}

	public void onMethodEndTracked(Object invokedObject,Object returnVal, String className, 
								   String methodName, Object[] paramValues, Throwable exception,
			                         Object data, int interceptorStateIndex) 
	{
		// Nothing to do
		
	}
	
	/**
	 * Records that the connection held by the socket stream or channel received data, while network
	 * monitoring is on.
	 */
	protected static void traceReceive(Object connection, String source) {
		NetworkMonitor monitor = getNetworkMonitor();
		if (monitor != null) {
			monitor.getStrategy().traceReceive(connection, source);
		}
	}

	/**
	 * Records that the connection held by the socket stream or channel sent data, while network
	 * monitoring is on.
	 */
	protected static void traceSend(Object connection, String source) {
		NetworkMonitor monitor = getNetworkMonitor();
		if (monitor != null) {
			monitor.getStrategy().traceSend(connection, source);
		}
	}

	/** The network monitor of the transaction monitor, or null while there is none or it is off. */
	private static NetworkMonitor getNetworkMonitor() {
		TransactionMonitor transactionMonitor = TransactionMonitorService4.getTransactionMonitor();
		if (transactionMonitor == null) {
			return null;
		}
		NetworkMonitor monitor = transactionMonitor.getNetworkStats();
		return monitor != null && monitor.isEnabled() ? monitor : null;
	}

	public boolean shouldPassParamsToOnMethodBegin() {			
	     return ! InterceptorSettings.getInstance().isParamPassingDisabled();		
	}
	
	public boolean shouldTransformationOccur(int classloaderHash, int classHash, 
	        long csId, long agentRuleId, 
	        String className, String methodName, String methodDescriptor) 
	{						
		return true;
	}
	
	public boolean shouldCallOnMethodEnd(){
		return true;
	}	
}
