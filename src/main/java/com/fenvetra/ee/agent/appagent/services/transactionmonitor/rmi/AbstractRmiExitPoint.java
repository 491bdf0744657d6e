/*
 * Monitors outgoing RMI calls as exit points. On method entry it can write a correlation header
 * even when there is no transaction context, and then hands off to the generic exit-point monitor.
 * Subclasses decide whether tracking applies, how the header is written, how the target is named
 * and how the endpoint is resolved. The resolved endpoint key is cached on this instance, so
 * resolveEndpoint runs until it first succeeds or falls back. When an exit call ends, its target
 * and URL are attached to the snapshot as name/value properties.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitPointMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallSource;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

public abstract class AbstractRmiExitPoint extends AbstractExitPointMonitor {
	@Override
	public void onMethodBegin(MethodExecutionEnvironment exitPointEnv) {
		// attach correlation data even when no transaction context exists
		if (isTrackingEnabled() && TransactionMonitorService4.correlationEnabled) {
			onTransactionStart(exitPointEnv, (TransactionContext3) null);
			if (AgentState.flowFlag == 0) {
				return;
			}
		}
		// Reached when tracking or correlation is off, or when flowFlag is nonzero after the
		// header was written.
		super.onMethodBegin(exitPointEnv);
	}

	@Override
	protected ExitCallSource findExitCallTarget(
			MethodExecutionEnvironment exitPointEnv, CallContext callContext) {
		// The key comes from the per-instance cache, so every exit call from this monitor reports
		// the same endpoint.
		return new RmiExitCall(exitPointEnv, getCachedEndpoint(exitPointEnv));
	}

	@Override
	protected boolean isMonitoringEnabled() {
		return true;
	}

	@Override
	protected boolean shouldResolveBackend() {
		return true;
	}

	@Override
	protected TransactionExitPointType getExitPointType() {
		return TransactionExitPointType.RMI;
	}

	@Override
	protected void onExitCallEnd(MethodExecutionEnvironment exitPointEnv,
			SnapshotExitCall exitCall) {
		// Read once up front; when nonzero, flowCounter is incremented once at the end of each
		// call.
		boolean debugFlag = AgentState.flowFlag != 0;
		// Never null, because getCachedEndpoint substitutes the default key.
		RmiTransactionKey tk = getCachedEndpoint(exitPointEnv);

		NameValuePair targetName = new NameValuePair(
				RMIExitCallConstants.TARGET.name(),
				getTargetName(exitPointEnv));
		NameValuePair urlName = new NameValuePair(
				RMIExitCallConstants.URL.name(), tk.getKey());

		NameValuePair[] props = new NameValuePair[] { targetName, urlName };

		exitCall.setProperties(props);
		if (logger.isDebugEnabled()) {
			// getTargetName runs a second time here, so its reflective lookup is repeated only
			// when debug logging is on.
			String logProps = getTargetName(exitPointEnv) + strings[0]
					+ tk.getKey();
			logger.debug(strings[2] + this.getClass().getSimpleName()
					+ strings[1] + logProps);
		}
		if (debugFlag) {
			AgentState.flowCounter ++;
		}
	}

	protected abstract String getTargetName(
			MethodExecutionEnvironment exitPointEnv);

	/**
	 * Filled on first use and then reused for the life of this monitor object.
	 */
	private RmiTransactionKey cachedEndpoint = null;
	private static Logger logger;

	private RmiTransactionKey getCachedEndpoint(
			MethodExecutionEnvironment exitPointEnv) {
		// If resolveEndpoint returns null, defaultKey is stored instead. Because the field is then
		// non-null, resolution is not attempted again.
		if (cachedEndpoint == null) {
			cachedEndpoint = resolveEndpoint(exitPointEnv);
			if (cachedEndpoint == null) {
				cachedEndpoint = RmiTransactionKey.defaultKey;
			}
		}
		return cachedEndpoint;
	}

	/**
	 * May return null; getCachedEndpoint turns null into the default key.
	 */
	protected abstract RmiTransactionKey resolveEndpoint(
			MethodExecutionEnvironment exitPointEnv);

	// Prepares an encoded string constant for decoding.
	private static char[] toXorChars(String in) {
		char[] out = in.toCharArray();
		if (out.length < 2) {
			out[0] ^= 39;
		}
		return out;
	}

	// Decodes an encoded string constant with a rotating XOR mask.
	private static String decodeStrings(char[] encodedString) {
		for (int i = 0, max = encodedString.length; i < max; i++) {
			char encodedChar = encodedString[i];
			int xorMask;
			switch (i % 5) {
			case 0:
				xorMask = 30;
				break;
			case 1:
				xorMask = 92;
				break;
			case 2:
				xorMask = 44;
				break;
			case 3:
				xorMask = 13;
				break;
			default:
				xorMask = 39;
			}
			encodedString[i] = (char) (encodedChar ^ xorMask);
		}
		return new String(encodedString).intern();
	}

	private static final String[] strings = new String[] {
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")),
			decodeStrings(toXorChars("")), };
	static {
		logger = Logger.getLogger(decodeStrings(toXorChars("")));
	}
}
