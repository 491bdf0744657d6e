/*
 * Records the start of an asynchronous exit point when an instrumented method returns, for
 * whichever exit point type a subclass names. At method end, the invoked object is used as the
 * handle for the call. When that object is present and the thread has a current transaction
 * context, an AsyncExitPointStart for it is added to the context's exit points. The monitor is
 * then told to track the object with a wall-clock time and, if the exit point type is enabled, a
 * nanosecond start time. The begin hook carries nothing, and shouldCallOnMethodEnd returning true
 * lets the end hook run.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.runtime.util.ExitPointNames;
import org.apache.log4j.Logger;

public abstract class AbstractExitPointInterceptor extends BaseInterceptor {

    private static final String name = decodeChars(toXorChars(""));

    private static final String description = decodeChars(toXorChars(""));

    /**
     * Returned by getInterceptorId here; a subclass that wants its own id must override that
     * method, since a static field of the same name in a subclass does not replace this one.
     */
    private static final int interceptorId = FastInterceptorClassRegistry.Id.AsyncExitPointStartInterceptor.ordinal();

    protected static final Logger log = Logger.getLogger(decodeChars(toXorChars("")));
    
    protected final TransactionMonitor monitor = TransactionMonitorService4.getTransactionMonitor();
    
    /**
     * Nothing is carried from method begin to method end.
     */
    @Override
    public Object onMethodBeginTracked(java.lang.Object invokedObject, java.lang.String className,
            java.lang.String methodName, java.lang.Object[] methodArgs, int flags) {
    	return null;
    }
    
	@Override
	public void onMethodEndTracked(java.lang.Object invokedObject, java.lang.Object retVal, java.lang.String className,
            java.lang.String methodName, java.lang.Object[] methodArgs, java.lang.Throwable throwable,
            java.lang.Object atd, int flags) {

        // A null invoked object leaves nothing to track the exit point by, so no start is
        // recorded.
        if (invokedObject == null) {
            return;
        }

        Object returnObject = invokedObject;
        
        TransactionMonitor transactionMonitor = TransactionMonitorService4.getTransactionMonitor();

        TransactionContext transactionContext = TransactionMonitorService4.getTransactionMonitor().getCurrentContext();
        
        if (transactionContext == null) {
            // There's no current transaction for this thread
            return;
        }
        
        // Stays 0 when the exit point type is disabled, so ExitPointStartTimes then carries only
        // the millisecond clock value; ExitPointNames.ordinalOf turns the subclass's type into the
        // index that the enabled check takes.
        long startTime = 0L;
        if (TransactionMonitorService4.isExitPointEnabled(ExitPointNames.ordinalOf(getExitPointType()))) {
            startTime = Clock.nanoTime();
        }
        
        // Record the exit point start ...
        transactionContext.getExitPoints().add(new AsyncExitPointStart(returnObject));

        // Keep the start times for the object so the matching exit point end can use them
        transactionMonitor.trackExitPoint(returnObject, new ExitPointStartTimes(Clock.currentTimeMillis(), startTime));
    }
	
	@Override
	public boolean shouldCallOnMethodEnd() {
		return true;
	}
	
	@Override
	public int getInterceptorId() {
		return interceptorId;
	}

	@Override
	public String getName() {
			return name;
	}

	@Override
	public String getDescription() {
		return description;
	}

	/**
	 * Chosen by each concrete interceptor; here it only decides which exit point's enabled flag
	 * gates the nanosecond start time.
	 */
	protected abstract TransactionExitPointType getExitPointType();
	
	// Pre-step of the string decoding: single-character strings get an extra XOR
	private static char[] toXorChars(final String s) {
        // A string of length one has its single char XORed with 0x1a here, before decodeChars XORs
        // it again.
        final char[] charArray = s.toCharArray();
        if (charArray.length < 2)
            charArray[0] ^= '\u001a';
        return charArray;
    }

    // XOR-decodes an obfuscated string with a repeating five-value key
    private static String decodeChars(final char[] array) {
        // Works in place on the given array: position i is XORed with the key value for i % 5, so
        // positions 0 and 5 both use 79 and position 4 uses 26 from the default branch; the result
        // is interned so equal names share one String instance.
        for (int length = array.length, i = 0; i < length; ++i) {
            final char[] array2 = array;
            final int n = i;
            final char c = array2[n];
            int n2 = 0;
            switch (i % 5) {
                case 0: {
                    n2 = 79;
                    break;
                }
                case 1: {
                    n2 = 125;
                    break;
                }
                case 2: {
                    n2 = 35;
                    break;
                }
                case 3: {
                    n2 = 116;
                    break;
                }
                default: {
                    n2 = 26;
                    break;
                }
            }
            array2[n] = (char)(c ^ n2);
        }
        return new String(array).intern();
    }
    
}
