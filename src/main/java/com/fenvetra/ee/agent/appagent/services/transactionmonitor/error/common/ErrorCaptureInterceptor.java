/*
 * Bytecode interceptor that reports the throwable seen when an instrumented method ends. It asks
 * for end callbacks and does nothing on method begin. When the agent is initialized and enabled
 * and a throwable is present, it builds an error with ErrorFactory and passes it to the monitor's
 * error configuration manager.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;

public class ErrorCaptureInterceptor extends BaseInterceptor {

	public int getInterceptorId() {
		return interceptorId;
	}

	public boolean shouldCallOnMethodEnd() {
		return true;
	}

	public Object onMethodBeginTracked(Object invoked, String s, String s1, Object[] aobj, int i) {
		// No state is returned, because the end callback ignores its state argument.
		return null;
	}

	public void onMethodEndTracked(Object invoked, Object object, String className, String s1, Object[] aobj, Throwable throwable,
			Object state, int i) {
		if (!TransactionMonitorService4.getTransactionMonitor().getConfigurationChannel().isInitializedAndAgentEnabled()) {
			return;
		}
		// A normal return passes a null throwable and reports nothing.
		if (throwable != null) {
			TransactionMonitorService4.getTransactionMonitor().getErrorConfigManager().reportError(ErrorFactory.create(throwable, null));
		}
	}

	public String getName() {
		return interceptorName;
	}

	public String getDescription() {
		return null;
	}

	/**
	 * The id is the ordinal of the ThrowableInterceptor entry in the fast interceptor registry.
	 */
	private static final int interceptorId = FastInterceptorClassRegistry.Id.ThrowableInterceptor.ordinal();
	private static final String interceptorName=("" );
	private static final String interceptorDescription = (""
			);
}
