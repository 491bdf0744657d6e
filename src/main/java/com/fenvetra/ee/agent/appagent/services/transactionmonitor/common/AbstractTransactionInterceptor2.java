/*
 * An abstract interceptor that, on instrumented method entry and/or exit, matches the call against
 * rules held by the current request context and starts a business transaction when one matches.
 * Subclasses decide through isEntryEnabled, isExitEnabled and wantsParams which hooks fire, and
 * supply matchRule, which turns a call plus one rule and its pattern into a transaction name or
 * null. Each tracking pass first runs trackServlet, which records a transient snapshot for the
 * first servlet-rule match. Then, only when no transaction is current yet, it resolves the names
 * against the registry and registers the first resulting context. A call that throws is reported
 * as an error and is not matched at exit.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.snapshot.hspot.AHotspotInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransientBTRecorder;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.ErrorFactory;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.DiscoveryNamingConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTransactionInterceptor2 extends BaseInterceptor {
	private static Logger LOG;

	private static final String[] strings;

	/**
	 * Arguments reach matchRule only when the subclass asks for them through wantsParams.
	 */
	@Override
	public boolean shouldPassParamsToOnMethodBegin() {
		return wantsParams();
	}

	/**
	 * The exit hook and its return value are both gated on isExitEnabled, so exit matching can
	 * inspect what the method returned.
	 */
	@Override
	public boolean shouldCallOnMethodEnd() {
		return isExitEnabled();
	}

	@Override
	public boolean shouldPassReturnValueToOnMethodEnd() {
		return isExitEnabled();
	}

	@Override
	public Object onMethodBeginTracked(Object invoked, String clazz, String method, Object[] args, int line) {

		if (isEntryEnabled()) {
			trackTransaction(invoked, clazz, method, args, null, line, true);
		}
		return null;
	}

	@Override
	public void onMethodEndTracked(Object hook, Object invoked, String clazz, String method, Object[] args, Throwable t, Object returned, int line) {
		if (t != null) {
			TransactionMonitor demarcator = TransactionMonitorService4.getTransactionMonitor();
			demarcator.getErrorConfigManager().reportError(ErrorFactory.create(t, null));
			if (LOG.isDebugEnabled()) {
				LOG.debug(strings[0x0], t);
			}
		}
		else if (isExitEnabled()) {
			trackTransaction(invoked, clazz, method, args, returned, line, false);
		}

	}

	protected void trackTransaction(Object invoked, String clazz, String method, Object[] args, Object ret, int line, boolean entry) {
		// When AgentState.loopFlag is nonzero, each rule loop below stops after its first rule,
		// whether or not that rule matched.
		boolean xrt = AgentState.loopFlag != 0;

		// Catching Throwable keeps any matching or registration failure from reaching the
		// instrumented method; it is only logged at warn level.
		try {
			trackServlet(invoked, clazz, method, args, ret, line, entry);
			final TransactionMonitor demarcator = TransactionMonitorService4.getTransactionMonitor();
			TransactionContext3 tx = demarcator.getCurrentTransaction();
			if (LOG.isTraceEnabled()) {
				LOG.trace(strings[0x5] + tx);
			}
			if (tx == null) {

				// Rule matching here needs a current request whose isErrorReported is true; rules
				// and matched patterns are read in parallel by index, so pattern i belongs to rule
				// i.
				TransactionContext2 ctx = demarcator.getCurrentRequest();
				if (ctx != null && ctx.isErrorReported()) {
					List<String> matches = new ArrayList<String>();
					if (LOG.isDebugEnabled()) {
						LOG.debug(strings[0x3] + ctx.getMatchPointRules().size());
					}
					for (int i = 0; i < ctx.getMatchPointRules().size(); i++) {
						IMatchPointRule rule = ctx.getMatchPointRules().get(i);
						String pattern = ctx.getMatchedPatterns().get(i);
						String matched = matchRule(invoked, clazz, method, args, ret, line, ctx.getEntryPointType(), rule, pattern, entry, ctx.getRequestInfo());
						if (LOG.isDebugEnabled()) {
							LOG.debug(strings[0x2] + matched + "");
						}
						if (matched != null) {
							matches.add(matched);
						}
						else {
							if (LOG.isDebugEnabled()) {
								LOG.debug(strings[0x1]
										+ MethodExecutionEnvironment.toString(invoked, clazz, method, args, null, ret));
							}
						}

						if (xrt) {
							break;
						}
					}

					// Only the first resolved transaction becomes the context: matches ["A", "B"]
					// yield two MonitoredTransactions, but only the one for "A" is looked up and
					// registered.
					if (!matches.isEmpty()) {
						List<MonitoredTransaction> txList = resolveTransactions(matches, ctx.getEntryPointType(), ctx.getBusinessTransactionType());
						if (!txList.isEmpty()) {
							TransactionContext3 cx = demarcator.getTransactionContext(txList.get(0));
							// Snapshot capture is started before the context is registered, and
							// only when the context has snapshots enabled.
							if (cx != null && cx.isSnapshotEnabled()) {
								AHotspotInterceptor.startTransaction(cx, true);
							}
							if (cx != null) {

								// This interceptor's string form is pushed onto the context's call
								// stack before registration.
								cx.getCallStack().add(this.toString());

								if (LOG.isDebugEnabled()) {
									LOG.debug(strings[0x7] + txList + strings[0x4] + ctx.getEntryPointType() + "");
								}
								// The context is registered under the request's correlation id,
								// tying the new transaction to the request it came from.
								TransactionMonitorService4.getTransactionMonitor().registerContext(cx, ctx, ctx.getCorrelationInfo().getCorrelationId(),
										false);
							}
						}
					}
				}
			}
		}
		catch (Throwable e) {
			LOG.warn(strings[0x6], e);
		}

	}

	/**
	 * Works on the context from getCurrentContext: an excluded context stops all work, and a
	 * non-instrumented one does nothing. For an instrumented context, each rule is matched with
	 * the SERVLET entry point type and the pattern from getMatchedNames at the same index, and
	 * only the first match is recorded as a transient snapshot.
	 */
	protected void trackServlet(Object invoked, String clazz, String method, Object[] args, Object ret, int line, boolean entry) {
		boolean xrt = AgentState.loopFlag != 0;
		TransactionMonitor demarcator = TransactionMonitorService4.getTransactionMonitor();
		TransactionContext ctx = demarcator.getCurrentContext();

		if (ctx.isExcluded()) {
			return;
		}

		if (ctx.isInstrumented()) {
			List<String> matches = new ArrayList<String>();
			if (LOG.isDebugEnabled()) {
				LOG.debug(strings[0x3] + (ctx.getMatchPointRules() != null ? ctx.getMatchPointRules().size() : 0));
			}
			for (int i = 0; i < ctx.getMatchPointRules().size(); i++) {
				IMatchPointRule rule = ctx.getMatchPointRules().get(i);
				String pattern = ctx.getMatchedNames().get(i);
				String matched = matchRule(invoked, clazz, method, args, ret, line, TransactionEntryPointType.SERVLET, rule, pattern, entry,
						ctx.getRequestInfo());
				if (LOG.isDebugEnabled()) {
					LOG.debug(strings[0x2] + matched + "");
				}
				if (matched != null) {
					matches.add(matched);
				}
				else {
					if (LOG.isDebugEnabled()) {
						LOG.debug(strings[0x1]
								+ MethodExecutionEnvironment.toString(invoked, clazz, method, args, null, ret));
					}
				}

				if (xrt) {
					break;
				}
			}

			if (matches.size() > 0) {
				TransientBTRecorder.recordTransientSnapshot(matches.get(0), LOG, TransactionEntryPointType.SERVLET, true, ctx.getRequestInfo());
			}
		}
	}

	protected abstract boolean isEntryEnabled();

	protected abstract boolean isExitEnabled();

	protected abstract boolean wantsParams();

	/**
	 * Contract for subclasses: return the business transaction name when the call satisfies the
	 * rule and pattern, or null otherwise; entry tells whether this is the begin hook (ret is
	 * null) or the end hook.
	 */
	protected abstract String matchRule(Object invoked, String clazz, String method, Object[] args, Object ret, int line,
			TransactionEntryPointType entryPointType, IMatchPointRule rule, String pattern, boolean entry, EnabledFlag txInstance);

	/**
	 * For each matched name, asks the registry for a transaction using a fresh
	 * DiscoveryNamingConfig; when that yields null, a typed transaction is created with the
	 * metrics cache and this component's id. The result follows input order, one entry per name
	 * processed.
	 */
	private List<MonitoredTransaction> resolveTransactions(List<String> matchedBTs, TransactionEntryPointType entryPointType,
			BusinessTransactionType businessTransactionType) {
		boolean xrt = AgentState.loopFlag != 0;
		TransactionMonitor demarcator = TransactionMonitorService4.getTransactionMonitor();
		List<MonitoredTransaction> matches = new ArrayList<MonitoredTransaction>();

		for (String bt : matchedBTs) {
			DiscoveryNamingConfig namingConfig = new DiscoveryNamingConfig();
			TransactionRegistry registry = demarcator.getTransactionRegistry();
			MonitoredTransaction transaction = registry.createTransaction(bt, entryPointType, namingConfig);

			if (transaction == null) {
				if (LOG.isDebugEnabled()) {
					LOG.debug(strings[0x8] + bt + "");
				}
				transaction = registry.createTypedTransaction(bt, entryPointType, businessTransactionType, demarcator.getTransactionMetricsCache(),
						TransactionMonitorService4.getComponentId());
			}
			matches.add(transaction);

			if (xrt) {
				break;
			}
		}
		return matches;
	}

	static {
		// Fills the message table read by the log calls above, indexes 0 through 8, and then names
		// the logger.
		final String[] arrstring = new String[0x9];
		arrstring[0] = decodeString(toXorChars(""));
		arrstring[1] = decodeString(toXorChars(""));
		arrstring[2] = decodeString(toXorChars(""));
		arrstring[3] = decodeString(toXorChars(""));
		arrstring[4] = decodeString(toXorChars(""));
		arrstring[5] = decodeString(toXorChars(""));
		arrstring[6] = decodeString(toXorChars(""));
		arrstring[7] = decodeString(toXorChars(""));
		arrstring[8] = decodeString(toXorChars(""));
		strings = arrstring;
		LOG = Logger.getLogger(decodeString(toXorChars("")));
	}

	private static char[] toXorChars(String string) {
		char[] chars = string.toCharArray();
		if (chars.length < 2) {
			chars[0] = (char) ((int) chars[0] ^ 99);
		}
		return chars;
	}

	/**
	 * Each char is XORed in place with a five-position repeating key chosen by i % 5, so index 7
	 * uses the same key char as index 2; the result is interned.
	 */
	private static String decodeString(char[] args) {
		char[] a = args;
		for (int max = a.length, i = 0; max > i; i++) {
			a[i] = (char) (a[i] ^ (i % 5 == 0 ? '}' : i % 5 == 1 ? 'c' : i % 5 == 2 ? '(' : i % 5 == 3 ? 'T' : 'c'));
		}
		return new String(a).intern();
	}
}
