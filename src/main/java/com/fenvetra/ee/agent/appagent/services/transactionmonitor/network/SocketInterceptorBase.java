package com.fenvetra.ee.agent.appagent.services.transactionmonitor.network;

import com.fenvetra.ee.agent.appagent.services.bciengine.AbstractBytecodeInterceptor;
import com.fenvetra.ee.agent.appagent.services.bciengine.InterceptorSettings;

abstract class SocketInterceptorBase  extends AbstractBytecodeInterceptor
{
	
	protected SocketInterceptorBase() {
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
