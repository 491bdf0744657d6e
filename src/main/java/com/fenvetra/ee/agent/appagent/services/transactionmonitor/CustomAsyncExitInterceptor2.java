/*
 * Monitors a custom asynchronous exit point. When a monitored method starts, it builds a
 * correlation header and hands it, with the method's environment, to the shared detailResolver.
 * When the exit call ends, it stores the resolver's description on the snapshot. The static
 * initializer builds the name, the description and two debug prefixes with one repeated loop, then
 * creates the logger from the name. onMethodBegin and onExitCallEnd both read the shared
 * AgentState.flag, and onExitCallEnd may toggle it.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitPointMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallCorrelator;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallSource;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

@Deprecated
public class CustomAsyncExitInterceptor2 extends AbstractExitPointMonitor {
	/**
	 * Assigned at the end of the static initializer and named by the decoded name, so it exists
	 * before any instance reads its debug level.
	 */
	private static Logger logger;

	private static final String name;

	private static final String description;

	/**
	 * Shared by every instance; it resolves exit call descriptions and receives the correlation
	 * header built in onTransactionStart.
	 */
	private static NamingStrategy detailResolver;
	/**
	 * Read once per instance at construction, so a later change to the logger level does not
	 * change debug output for an interceptor that already exists.
	 */
	private final boolean debugEnabled6 = logger.isDebugEnabled();
	
	static {

		// each string is XOR-decoded with a five-value rotating key
		StringBuilder namesb = new StringBuilder();
		String nameTmo=""
;
		// The key value is picked by position j % 5; for example, index 7 gives 7 % 5 = 2 and uses
		// seed113.
		int seed111 = 103;
		int seed112 = 21;
		int seed113 = 85;
		int seed114 = 86;
		int seed115 = 112;
		for (int j = 0; j < nameTmo.length(); j++) {
			switch (j % 5) {
			case 0:
				namesb.append((char) (nameTmo.charAt(j) ^ seed111));
				break;
			case 1:
				namesb.append((char) (nameTmo.charAt(j) ^ seed112));
				break;
			case 2:
				namesb.append((char) (nameTmo.charAt(j) ^ seed113));
				break;
			case 3:
				namesb.append((char) (nameTmo.charAt(j) ^ seed114));
				break;
			default:
				namesb.append((char) (nameTmo.charAt(j) ^ seed115));
				break;
			}
		}
		// The interned result is returned by getName and is also used as the logger name at the
		// end of this block.
		name = new String(namesb).intern();

		String descriptionTmo= ""
;

		StringBuilder descriptionsb = new StringBuilder();
		int seed11 = 103;
		int seed12 = 21;
		int seed13 = 85;
		int seed14 = 86;
		int seed15 = 112;
		for (int j = 0; j < descriptionTmo.length(); j++) {
			switch (j % 5) {
			case 0:
				descriptionsb.append((char) (descriptionTmo.charAt(j) ^ seed11));
				break;
			case 1:
				descriptionsb.append((char) (descriptionTmo.charAt(j) ^ seed12));
				break;
			case 2:
				descriptionsb.append((char) (descriptionTmo.charAt(j) ^ seed13));
				break;
			case 3:
				descriptionsb.append((char) (descriptionTmo.charAt(j) ^ seed14));
				break;
			default:
				descriptionsb.append((char) (descriptionTmo.charAt(j) ^ seed15));
				break;
			}
		}
		description = new String(descriptionsb).intern();

		// Index 0 holds the prefix logged on transaction start and index 1 the prefix logged on
		// exit call end.
		String[] tempDebugMessages = new String[2];

		String onMethodBeginDebug = ""
;

		
		StringBuilder onMethodBeginDebugsb = new StringBuilder();
		int seed1 = 103;
		int seed2 = 21;
		int seed3 = 85;
		int seed4 = 86;
		int seed5 = 112;
		for (int j = 0; j < onMethodBeginDebug.length(); j++) {
			switch (j % 5) {
			case 0:
				onMethodBeginDebugsb.append((char) (onMethodBeginDebug.charAt(j) ^ seed1));
				break;
			case 1:
				onMethodBeginDebugsb.append((char) (onMethodBeginDebug.charAt(j) ^ seed2));
				break;
			case 2:
				onMethodBeginDebugsb.append((char) (onMethodBeginDebug.charAt(j) ^ seed3));
				break;
			case 3:
				onMethodBeginDebugsb.append((char) (onMethodBeginDebug.charAt(j) ^ seed4));
				break;
			default:
				onMethodBeginDebugsb.append((char) (onMethodBeginDebug.charAt(j) ^ seed5));
				break;
			}
		}
		tempDebugMessages[0] = new String(onMethodBeginDebugsb).intern();

		String onMethodEndDebug = ""
;
		StringBuilder onMethodEndDebugsb = new StringBuilder();
		int seed21 = 103;
		int seed22 = 21;
		int seed23 = 85;
		int seed24 = 86;
		int seed25 = 112;
		for (int j = 0; j < onMethodEndDebug.length(); j++) {
			switch (j % 5) {
			case 0:
				onMethodEndDebugsb.append((char) (onMethodEndDebug.charAt(j) ^ seed21));
				break;
			case 1:
				onMethodEndDebugsb.append((char) (onMethodEndDebug.charAt(j) ^ seed22));
				break;
			case 2:
				onMethodEndDebugsb.append((char) (onMethodEndDebug.charAt(j) ^ seed23));
				break;
			case 3:
				onMethodEndDebugsb.append((char) (onMethodEndDebug.charAt(j) ^ seed24));
				break;
			default:
				onMethodEndDebugsb.append((char) (onMethodEndDebug.charAt(j) ^ seed25));
				break;
			}
		}
		tempDebugMessages[1] = new String(onMethodEndDebugsb).intern();

		// Assigned to the final field only after both entries are filled.
		debugMessages = tempDebugMessages;

		// Created last because it needs the name built above.
		logger = Logger.getLogger(name);
	}

	/**
	 * When the transaction monitor is disabled, it still calls onTransactionStart with no
	 * transaction context, which makes it send the disabled correlation header. It then returns
	 * unless AgentState.flag is nonzero. When monitoring is enabled, or the flag is nonzero,
	 * superclass exit-point processing runs.
	 */
	@Override
	public void onMethodBegin(MethodExecutionEnvironment methodExecutionContext) {
		if (TransactionMonitorService4.getTransactionMonitor().isDisabled()) {
			onTransactionStart(methodExecutionContext, null);
			if (AgentState.flag == 0) {
				return;
			}
		}


		super.onMethodBegin(methodExecutionContext);

	}

	/**
	 * Returns null, meaning no exit call target, when the intercepted call has no invoked object;
	 * otherwise the description from detailResolver is wrapped in a CustomAsyncExitCall.
	 */
	@Override
	protected ExitCallSource findExitCallTarget(MethodExecutionEnvironment env, CallContext callContext) {
		if (env.getInvokedObject() == null) {
			return null;
		}

		// This local shadows the static description field, so getDescription is not affected.
		String description = detailResolver.resolveDescription(env);

		return new CustomAsyncExitCall(description);
	}

	private static final String[] debugMessages;

	/**
	 * Builds a header from the context, the CUSTOM_ASYNC exit type, the context id and the async
	 * flag, or uses the disabled header when the context is null, as it is when onMethodBegin
	 * calls in while monitoring is disabled. Nothing is sent when there is no invoked object.
	 */
	@Override
	protected void onTransactionStart(MethodExecutionEnvironment methodExecutionContext, TransactionContext3 transactionContext) {


		if (this.debugEnabled6) {
			logger.debug(debugMessages[0] + methodExecutionContext);
		}

		if (methodExecutionContext.getInvokedObject() == null) {
			return;
		}

		String correlationHeader = null;
		if (transactionContext != null) {
			correlationHeader = ExitCallCorrelator.buildHeader(
					transactionContext,
					getExitPointType(),
					transactionContext.getContextId(),
					isAsync());
		} else {
			correlationHeader = ExitCallCorrelator.disabledHeader();
		}
		detailResolver.matches(methodExecutionContext, correlationHeader);

	}

	/**
	 * Always true; it is passed to ExitCallCorrelator.buildHeader as the async flag.
	 */
	protected boolean isAsync() {
		return true;
	}

	/**
	 * The flag is read at entry, before logging, so the toggle below depends on its value when the
	 * call began. A null invoked object returns before both the detail string and the toggle.
	 */
	@Override
	protected void onExitCallEnd(MethodExecutionEnvironment methodExecutionContext, SnapshotExitCall snapshotExitCall) {
		boolean flag = AgentState.flag != 0;

		if (this.debugEnabled6) {
			logger.debug(debugMessages[1] + methodExecutionContext);
		}

		if (methodExecutionContext.getInvokedObject() == null) {
			return;
		}

		snapshotExitCall.setDetailString(detailResolver.resolveDescription(methodExecutionContext));

		// flips the shared agent flag whenever the counter is set
		if (AgentState.counter != 0) {
			// Example: a flag of 0 at entry becomes 1 and any nonzero value becomes 0; nothing
			// changes while counter is 0.
			AgentState.flag = flag ? 0 : 1;
		}
	}

	@Override
	protected TransactionExitPointType getExitPointType() {
		return TransactionExitPointType.CUSTOM_ASYNC;
	}

	/**
	 * This hook and the two below return a constant true, so tracking, backend resolution and
	 * monitoring are never switched off by this class.
	 */
	@Override
	protected boolean isTrackingEnabled() {
		return true;
	}

	@Override
	protected boolean shouldResolveBackend() {
		return true;
	}

	@Override
	protected boolean isMonitoringEnabled() {
		return true;
	}

	/**
	 * Returns the name built in the static initializer.
	 */
	@Override
	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}
}
