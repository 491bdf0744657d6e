/*
 * Marks the current transaction as being inside a naming call for the span of an intercepted
 * method. The begin hook looks up the current transaction, sets the flag, and returns that
 * transaction as the state object. The end hook runs because shouldCallOnMethodEnd returns true,
 * and it clears the flag on that same object. When there is no current transaction, nothing is
 * flagged and the end hook does nothing.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import org.apache.log4j.Logger;

public class NamingManagerInterceptor extends BaseInterceptor
{

	private static final String name;

	private static final String description;

	private static final String strings[];

	/**
	 * Ordinal of this interceptor's entry in the fast interceptor registry's Id enum, fixed at
	 * class load.
	 */
	private static final int interceptorId;

	static Logger logger;

	public int getInterceptorId()
	{
		return interceptorId;
	}

	public boolean shouldCallOnMethodEnd()
	{
		return true;
	}

	public Object onMethodBeginTracked(Object objToInstrument, String className, String methodName, Object params[], int agentCallDepth)
	{
		// The returned context becomes the state passed to onMethodEndTracked, so the flag is
		// cleared on the same transaction it was set on, without a second lookup.
		TransactionContext3 context = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();
		if (context != null)
		{
			if (logger.isDebugEnabled())
			{
				logger.debug((new StringBuilder()).append(strings[0]).append(methodName).toString());
			}
			context.setInNamingCall(true);
		}
		return context;
	}

	public void onMethodEndTracked(Object objToInstrument, Object state, String className, String methodName, Object params[], Throwable exception, 
			Object returnValue, int agentCallDepth)
	{
		// A null state means the begin hook found no transaction, so there is no flag to clear.
		if (state == null)
		{
			return;
		}
		TransactionContext3 context = (TransactionContext3)state;
		if (logger.isDebugEnabled())
		{
			logger.debug((new StringBuilder()).append(strings[1]).append(methodName).toString());
		}
		context.setInNamingCall(false);
	}

	public String getName()
	{
		return name;
	}

	public String getDescription()
	{
		return description;
	}

	/**
	 * Initializes the name, description, the two debug prefixes, the registry id and the logger.
	 */
	static 
	{
		String as[] = new String[2];
		name = decode(scramble(""));
		description = decode(scramble(""));
		as[0] = decode(scramble(""));
		as[1] = decode(scramble(""));
		strings = as;
		interceptorId = FastInterceptorClassRegistry.Id.NamingManagerInterceptor.ordinal();
		logger = Logger.getLogger(decode(scramble("")));
	
	}

	// Decodes the encoded string constants used by this class.
	private static char[] scramble(String text) {
        	char[] buf = text.toCharArray();
        	if (buf.length < 2)
            		buf[0] ^= 94;
        	return buf;
    	}

    	private static String decode(char[] buf) {
        	for (int i = 0, size = buf.length;i < size;i++) {
            		char c = buf[i];
            		switch (i % 5) {
                		case 0:
                    			c ^= 82;
                    		break;
                		case 1:
                    			c ^= 53;
                    		break;
                		case 2:
                    			c ^= 118;
                    		break;
                		case 3:
                    			c ^= 85;
                    		break;
                		default:
                    			c ^= 94;
                    		break;
            		}
            	buf[i] = c;
        	}
        	return new String(buf).intern();
    	}




}
