/*
 * Entry point for the Spring Integration receive loop interceptor, built on PojoEntryPoint. It
 * reports the interceptor id from FastInterceptorClassRegistry, a name and description decoded
 * from constants, and the default call stack root. Reporting is delegated to a
 * PojoTransactionMonitor that wraps the shared transaction monitor. The entry point counts as
 * excluded whenever Spring Integration entry point detection is disabled on that monitor.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallStackRoot;

public class TransactionTracker
        extends com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.PojoEntryPoint {
    private static final String NAME = decodeString("".toCharArray());
    private static final String DESCRIPTION = decodeString("".toCharArray());
    /**
     * Uses the enum constant's ordinal, so reordering that enum changes this id.
     */
    private static final int INTERCEPTOR_ID =
            FastInterceptorClassRegistry.Id.SpringIntegrationReceiveLoopEntryInterceptor.ordinal();

    private final EntryPointResolver resolver;
    /**
     * Read once per instance; the same monitor backs both the resolver and the exclusion check.
     */
    private final AgentContext agentContext = TransactionMonitorService4.getTransactionMonitor();

    public TransactionTracker() {
        resolver = new com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.PojoTransactionMonitor(agentContext);
    }

    public int getInterceptorId() {
        return INTERCEPTOR_ID;
    }

    public String getName() {
        return NAME;
    }

    public String getDescription() {
        return DESCRIPTION;
    }

    @Override
    protected CallStackRoot getDefaultCallStack() {
        return CallStackRoot.DEFAULT_ROOT;
    }

    @Override
    protected EntryPointResolver getReporter() {
        return resolver;
    }

    @Override
    protected boolean isExcluded() {
        // Evaluated on each call, so a change to the detection setting takes effect without
        // creating a new tracker.
        return !agentContext.isSpringIntegrationEntryPointDetectionEnabled();
    }
	 
	/**
	 * XORs each character in place with one of five masks chosen by index modulo 5, then interns
	 * the result.
	 */
	private static String decodeString(char[] chars) {
		for (int i = 0, n = chars.length; i < n; i++) {
			chars[i] ^= i % 5 == 0 ? 0x67 : i % 5 == 1 ? 0x52 : i % 5 == 2 ? 0x45 : i % 5 == 3 ? 0x4D : 0x25;
		}
		return (new String(chars)).intern();
	}
}
