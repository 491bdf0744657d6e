/*
 * Interceptor entry point that reports through a PojoTransactionMonitor wrapping the service's
 * transaction monitor. It skips tracking until the agent's configuration channel reports itself
 * initialized and enabled. Its id, name and description are fixed in the static initializer, and
 * the getters return them unchanged. The rest of the tracking behaviour comes from PojoEntryPoint,
 * and getReporter returns the wrapped monitor for that inherited logic.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EntryPointResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.PojoEntryPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.PojoTransactionMonitor;

public class JmsTrackerInterceptor extends PojoEntryPoint {
	private final static int interceptorId;

	private final static String interceptorName;
	private final static String interceptorDescription;

	private final EntryPointResolver tracker;

	static {
		interceptorName = xorDecode("".toCharArray());
		interceptorDescription = xorDecode("".toCharArray());
		// The id is the ordinal of a registry enum constant, so reordering that enum changes the
		// value getInterceptorId returns.
		interceptorId = FastInterceptorClassRegistry.Id.WebSocketReceiveInterceptor.ordinal();
	}

	public JmsTrackerInterceptor() {
		// Each instance builds its own reporter from the monitor returned at construction time.
		tracker = new PojoTransactionMonitor(
				TransactionMonitorService4.getTransactionMonitor()
				);
	}

	@Override
	public int getInterceptorId() {
		return interceptorId;
	}

	@Override
	public String getName() {
		return interceptorName;
	}

	@Override
	public String getDescription() {
		return interceptorDescription;
	}

	@Override
	public Object onMethodBeginTracked(Object invokedObject,
			String invokedObjectClassName,
			String methodName,
			Object[] params,
			int maxRequestProfileTimeInSecs
			) {
		// Returning before super is called means nothing is tracked for this call while the agent
		// is uninitialized or disabled.
		if (!TransactionMonitorService4.getTransactionMonitor().getConfigurationChannel().isInitializedAndAgentEnabled()) {
			return null;
		}

		return super.onMethodBeginTracked(invokedObject,
				invokedObjectClassName,
				methodName,
				params,
				maxRequestProfileTimeInSecs);
	}

	@Override
	protected EntryPointResolver getReporter() {
		return tracker;
	}

	private static String xorDecode(char[] xorEncoded) {
		// XOR with a five-entry numeric key that cycles by position, so index 5 wraps back to key
		// 37.
		for (int i = 0, len = xorEncoded.length; i < len; i++) {
			xorEncoded[i] ^= getXorKey(i);
		}

		return new String(xorEncoded).intern();
	}

	private static int getXorKey(int i) {
		switch (i % 5) {
		case 0:
			return 37;
		case 1:
			return 54;
		case 2:
			return 95;
		case 3:
			return 75;
		default:
			return 118;
		}
	}
}
