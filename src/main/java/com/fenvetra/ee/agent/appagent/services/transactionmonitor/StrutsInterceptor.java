/*
 * Exit call interceptor that, while monitoring is enabled, defers method entry to
 * AbstractExitCallInterceptor and treats every call as an asynchronous CUSTOM exit. The exit node
 * is a ReflectiveNameProvider over the first argument, and the handler is a new CustomExitCall.
 * Capturing a snapshot only logs the resolved exit call name together with the second argument.
 * Only the beginning of a call is captured, and no snapshot details are added.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallNameResolver;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

public class StrutsInterceptor extends AbstractExitCallInterceptor
{
	private final static Logger LOG;
	private final static String name;
	
	private final static String description;
	private final static int interceptorId;
	
	/**
	 * One resolver per interceptor instance, used only to name the call when a snapshot is
	 * captured.
	 */
	private final ExitCallNameResolver exitCallFactory = new ExitCallNameResolver();

	/**
	 * The description is derived from the same source string and key as name, so the two are
	 * equal. The logger is keyed by name, and the id is the ordinal of InfinispanExitInterceptor.
	 */
	static
    {
        String s = "";
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) chars[i] = (char) (chars[i] ^ ("5ey0>".toCharArray()[i % 5]));
        name = (new String(chars)).intern();

        char[] descChars = s.toCharArray();
        for (int i = 0; i < descChars.length; i++) descChars[i] = (char) (descChars[i] ^ ("5ey0>"
                .toCharArray()[i % 5]));
        
        description = (new String(descChars)).intern();

        LOG = Logger.getLogger(name);
        interceptorId = FastInterceptorClassRegistry.Id.InfinispanExitInterceptor.ordinal();
    }	
	
	@Override
    public Object onMethodBeginTracked(Object objectContext, String className, String methodName, Object[] params,
            int txDepth)
    {
        // When monitoring is off, the superclass entry handling is skipped and null is returned.
        if (!MonitoringEnabledListener.isEnabled())
        {
            return null;
        }
        else
        {
            return super.onMethodBeginTracked(objectContext, className, methodName, params, txDepth);
        }
    }
	
	@Override
	protected ExitCallInterceptor createExitCallHandler(Object objectContext, String className, String methodName,
			Object[] params, Throwable exception, Object returnVal, CallContext callContext,
			TransactionNode transactionNode)
	{
		// A new handler is created for each call, and all arguments are ignored.
		return new CustomExitCall();
	}
	
	@Override
	protected boolean shouldCaptureCallBegin(int txDepth)
	{
		return true;
	}
	
	/**
	 * Returns false at every depth, while call begin is captured at every depth.
	 */
	@Override
	protected boolean shouldCaptureCallEnd(int txDepth)
	{
		return false;
	}
	
	@Override
	protected void captureSnapshot(Object objectContext, String className, String methodName, Object[] params,
            Throwable exception, Object returnVal, TransactionContext3 transactionContext, int txDepth)
    {
		String exitCallName = exitCallFactory.resolveName(transactionContext);
        // Requires at least two arguments, since fewer would throw ArrayIndexOutOfBoundsException.
        Object requestObj = params[1];
        
        InterceptorLogging.logCall(LOG, exitCallName, requestObj);
    }

    @Override
    protected void addSnapshotDetails(TransactionNode transactionNode, Object objectContext, String className,
            String methodName, Object[] params, Throwable exception, Object returnVal, SnapshotExitCall exitCall)
    {   
    	//nothing here
    }

	@Override
	protected TransactionExitPointType getExitPointType()
	{
		return TransactionExitPointType.CUSTOM;
	}
	
	 @Override
	 public boolean shouldPassParamsToOnMethodBegin()
     {
         return true;
     }

	
	@Override
    protected TransactionNode createExitCall(TransactionContext transactionContext,
            AbstractExitCallInterceptor exitCallInterceptor, Object objectContext, String className,
            String methodName, Object[] params, int txDepth)
    {
		// Requires at least one argument. The first argument is handed to ReflectiveNameProvider
		// together with this interceptor.
		return new ReflectiveNameProvider(this, params[0]);
    }

		
	@Override
	public int getInterceptorId()
	{
		return interceptorId;
	}

	@Override
	public String getName()
	{
		return name;
	}
	
	@Override
	public String getDescription()
	{
		return description;
	}
	
	
	@Override
    protected boolean isEnabled()
    {
        return true;
    }	

	/**
	 * Both enablement checks return true, so the only gate is the monitoring check in
	 * onMethodBeginTracked.
	 */
	@Override
    protected boolean isEnabledForCall()
    {
        return true;
    }
	
	@Override
    protected boolean isAsyncCall(TransactionNode exitCall)
    {
        // Every exit call is reported as asynchronous, whatever the node.
        return true;
    }

}
