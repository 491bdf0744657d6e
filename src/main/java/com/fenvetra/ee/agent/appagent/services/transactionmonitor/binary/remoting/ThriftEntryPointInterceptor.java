/*
 * Treats Thrift calls as transaction entry points only on threads where setFlag() has raised a
 * per-thread flag. Attaching an entry point first registers a THRIFT typed call with the snapshot
 * service and then hands over to the base class. After each tracked method end, the base handling
 * runs, and if the flag was set the monitor is told that a deferred entry point has ended. The
 * flag is then cleared whatever happened.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.controller.api.constants.CallType;
import org.apache.log4j.Logger;

public class ThriftEntryPointInterceptor extends BinaryRemotingEntryPoint {

	private static final int interceptorId = FastInterceptorClassRegistry.Id.ThriftEntryPointInterceptor.ordinal();
	private static final Logger log = Logger.getLogger(decode(prepare("")));

	private static final String name = decode(prepare(""));
	private static final String[] strings = new String[] {
			decode(prepare("")),
			decode(prepare("")),
			decode(prepare("")),
		};
	
	/**
	 * One instance serves the whole class, but each thread sees its own value; the null argument
	 * is not used by the constructor.
	 */
	private static final ThreadFlagW flag = new ThreadFlagW(null);
	
	
	public int getInterceptorId() {
		return interceptorId;
	}
	
	@Override
	protected boolean matchesRequest(Object target, String className, String methodName, Object[] params) {
		// Target, names and parameters are ignored, so matching depends only on this thread's
		// flag.
		return flag .isSet();
	}
	
	@Override
	protected boolean isExcluded() {
		return true; 
	}
	
	@Override
	protected void attachEntryPoint(TransactionContext ctx, String txn, EnabledFlag enabled) {
		// The label for the typed call is the first string constant followed by the transaction
		// name, and it is registered before the base class attaches the entry point.
		TransactionMonitorService4.getTransactionMonitor().getSnapshotService().registerTypedCall(txn, CallType.THRIFT, strings[0] + txn);
		super.attachEntryPoint(ctx, txn, enabled);
	}
	
	@Override
	public void onMethodEndTracked(Object invocationContext, Object invokedObject, String className, String methodName,
			Object[] paramValues, Throwable thrown, Object returnValue, int operationId) {
		try {
			super.onMethodEndTracked(invocationContext, invokedObject, className, methodName, paramValues, thrown, returnValue, operationId);
		} finally {
			// the flag is set through setFlag(); it is always cleared once the method ends
			if(flag.isSet()) {
				TransactionMonitorService4.getTransactionMonitor().onDeferredEntryPointEnd();  
				if (log.isDebugEnabled()) log.debug(strings[2]);
			}
			// This runs in the finally block, so an exception from the base class still leaves the
			// flag cleared for the thread's next call.
			flag.clear();
		}
	}
	
	public String getName() {
		return name;
	}
	
	public String getDescription() {
		return strings[1];
	}
	
	public static void setFlag() {
		flag.set();
	}
	
	@Override
	public boolean hasNoAffinity(TransactionContext2 ctx, int whichEntrypoint) {
		Object res = ctx.getResponseObject();
		// A context has no affinity only when its response object is a Thrift correlation reader
		// interceptor.
		if (res == null || !(res instanceof ThriftBinaryProtocolCorrelationReaderInterceptor)) return false;
		
		return true;
	}
	
	
	// decoding of the class's obfuscated string constants
	private static char[] prepare(String s) {
		char[] c = s.toCharArray();
		if (c.length < 2) c[0] ^= 59;
		return c;
	}
	private static String decode(char[] c) {
		for (int i = 0, l = c.length ; i < l ; i++) {
			// Each character is XORed with one of five keys chosen by its index mod 5; for
			// example, index 7 gives 7 % 5 = 2, which selects key 99.
			c[i] ^= (i%5)==0 ?113 : (i%5) == 1 ? 45 : (i%5) == 2 ? 99 : (i%5) == 3 ? 62 : 59;
		}
		return new String(c).intern();
	}

}
