/*
 * Reports an error to the transaction monitor's exception filter when an instrumented Ribbon HTTP
 * method returns. The end hook does nothing unless the configuration channel says the agent is
 * initialized and enabled. It then builds an error from the first method argument with
 * ErrorFactory.create and hands it to reportError. Method parameters are requested so that this
 * first argument is available.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.ErrorFactory;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.ErrorCaptureInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService;

public class RibbonHttpErrorInterceptor extends ErrorCaptureInterceptor {
	
	private static final String interceptorName = decodeChars("".toCharArray());

	/**
	 * Reported by getInterceptorId, taken from the ordinal of this interceptor's entry in
	 * FastInterceptorClassRegistry's id enum.
	 */
	private static final int interceptorId = FastInterceptorClassRegistry.Id.RibbonHttpErrorInterceptor.ordinal();
	
	@Override
	public int getInterceptorId() {
		return interceptorId;
	}
	
    @Override
	public void onMethodEndTracked(java.lang.Object invokedObject, java.lang.Object retVal, java.lang.String className, java.lang.String methodName, java.lang.Object[] methodArgs, java.lang.Throwable throwable, Object atd, int flags) {
    	// Checked on each call, so nothing is reported before the agent finishes initializing or
    	// while it is disabled.
    	if (!TransactionMonitorService4.getTransactionMonitor().getConfigurationChannel().isInitializedAndAgentEnabled()) {
    		return;
    	}
    	// A null or empty argument array, or a null first argument, leaves nothing to report; the
    	// invoked object, return value and throwable are not consulted.
    	if (methodArgs != null && methodArgs.length > 0 && (methodArgs[0] != null)) {
    		// Only the first argument becomes the error; any further arguments are ignored.
    		TransactionMonitorService4.getTransactionMonitor().getErrorConfigManager().getExceptionFilter().reportError(ErrorFactory.create(methodArgs[0], null));
    	}
    }

    @Override
    public boolean shouldPassParamsToOnMethodBegin()
    {
    	// Requests the method arguments, which the end hook reads for the error object.
    	return true;
    }
    
    @Override
    public String getName() {
    	return interceptorName;
    }    
    
    @Override
    public String getDescription() {
    	// No description is given for this interceptor, so callers receive null.
    	return null;
    }

    // XOR-decodes an obfuscated string with a repeating five-value key
    private static String decodeChars(final char[] array) {
        // In place: position i is XORed with the key value for i % 5, for example 122 at positions
        // 0 and 5; the interned result serves as the interceptor name.
        for (int length = array.length, i = 0; i < length; ++i) {
            final char[] array2 = array;
            final int n = i;
            final char c = array2[n];
            int n2 = 0;
            switch (i % 5) {
                case 0: {
                    n2 = 122;
                    break;
                }
                case 1: {
                    n2 = 26;
                    break;
                }
                case 2: {
                    n2 = 61;
                    break;
                }
                case 3: {
                    n2 = 111;
                    break;
                }
                default: {
                    n2 = 107;
                    break;
                }
            }
            array2[n] = (char)(c ^ n2);
        }
        return new String(array).intern();
    }
	
}
