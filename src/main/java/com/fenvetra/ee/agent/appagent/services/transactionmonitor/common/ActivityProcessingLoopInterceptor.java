/*
 * Ends and starts transactions around an intercepted method. On entry, an active current
 * transaction is ended through the delegate. On exit, when no transaction is current, a configured
 * hook runs; if its result is not null or excluded and the resolved name has a correlation id in
 * the cache, that result is attached to the current context before the delegate begins a
 * transaction. Both hooks first skip work inside a custom activity or when the handler's filters
 * reject the call. The delegate and cache are instance state set in the constructor, and all log
 * and name strings are decoded once at class load.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TrackedMethodInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ActivityHandle;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CorrelationCache;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorInterceptor;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

public class ActivityProcessingLoopInterceptor extends TrackedMethodInterceptor {
	private static final Logger logger;
	private static final String name;
	private static final String description;
	/**
	 * Performs the actual transaction begin and end; this class only decides when to call it.
	 */
	private final TransactionMonitorInterceptor delegate;
	private final CorrelationCache correlationCache;

	public ActivityProcessingLoopInterceptor() {
		this.delegate = new TransactionMonitorInterceptor();
		// Fetched once at construction and reused for every lookup in onMethodEndTracked.
		this.correlationCache = TransactionMonitorService4.getTransactionMonitor().getTransactionStore();
	}

	@Override
	public Object onMethodBeginTracked(Object thisObj, String className, String method, Object[] args, int startingHandlerNumber) {
		// Does nothing while a custom activity is in progress; the same check opens
		// onMethodEndTracked.
		if (CustomActivityUtils.isInCustomActivity()) {
			return null;
		}

		// Handler config is selected by startingHandlerNumber; its name source drives the filter
		// check.
		TransactionDefinitionConfig config = CustomActivityUtils.findHandler(startingHandlerNumber);
		boolean isDebug = logger.isDebugEnabled();
		if (!CustomActivityUtils.passesFilters(config.getNameSource(), thisObj, className, method, args, null, null)) {
			if (isDebug) {
				logger.debug(decodedStrings[2]);
			}
			return null;
		}

		TransactionContext3 txContext = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();
		// A still-active current transaction is ended by calling the delegate's end with flag
		// value 3 and no exception or return value.
		if (null != txContext && txContext.isActive2()) {
			if (isDebug) {
				logger.debug(decodedStrings[7] + txContext);
			}
			delegate.onMethodEndTracked(AbstractTransactionInterceptor.boxFlags((byte) 3), thisObj, className, method, args, null, null, startingHandlerNumber);
		}

		return null;
	}

	@Override
	public void onMethodEndTracked(Object innerState, Object thisObj, String className, String method, Object[] args, Throwable caughtEx, Object returnValue, int startingHandlerNumber) {
		// Read once at entry, so the early returns below use the value seen when this hook
		// started.
		int flowFlag = AgentState.flowFlag;
		if (CustomActivityUtils.isInCustomActivity()) {
			return;
		}

		TransactionDefinitionConfig config = CustomActivityUtils.findHandler(startingHandlerNumber);
		boolean isDebug = logger.isDebugEnabled();
		if (!CustomActivityUtils.passesFilters(config.getNameSource(), thisObj, className, method, args, null, null)) {
			if (isDebug) {
				logger.debug(decodedStrings[2]);
			}
			return;
		}

		TransactionContext3 txContext = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();
		// A new transaction is started only when none is current; an existing one is left alone.
		if (null != txContext) {
			return;
		}

		// The hook receives the exception and return value; later steps treat its result as either
		// a String or an ActivityHandle.
		Object hookResult = CustomActivityUtils.executeAndTrace(config, thisObj, className, method, args, caughtEx, returnValue, logger);
		if (isDebug) {
			logger.debug(decodedStrings[5] + hookResult);
		}

		// A null or excluded hook result stops processing, so no transaction is started.
		if (null == hookResult || isExcluded(hookResult)) {
			return;
		}

		String resolvedName = CustomActivityUtils.resolveName(thisObj, className, method, args, config.getNamingRules());
		if (isDebug) {
			logger.debug(decodedStrings[4] + resolvedName);
		}

		// The resolved name keys the cache; a null id skips straight to the final debug log
		// without starting anything.
		Long correlationId = correlationCache.lookupThreadTaskId(resolvedName);
		if (null != correlationId) {
			// For a result of the type named by decodedStrings[1], the id and result are combined
			// into a header set as transaction properties before the delegate begins.
			if (ReflectionUtil.getTypeName(hookResult).equals(decodedStrings[1])) {
				String headerValue = CustomActivityUtils.buildCorrelationHeader(correlationId, (String) hookResult);
				TransactionMonitorService4.getTransactionMonitor().getCurrentContext().setTransactionProperties(headerValue);
				if (isDebug) {
					logger.debug(decodedStrings[3] + headerValue);
				}

				delegate.onMethodBeginTracked(thisObj, className, method, args, startingHandlerNumber);
				// With a zero flow flag captured at entry, processing stops once the delegate has
				// begun.
				if (flowFlag == 0) {
					return;
				}
			}

			// The result is tagged with the correlation id and stored on the current context
			// before the delegate begins.
			ActivityHandle activity = (ActivityHandle) hookResult;
			CustomActivityUtils.addCorrelationId(correlationId, activity);
			TransactionMonitorService4.getTransactionMonitor().getCurrentContext().setActivityHandle(activity);
			if (isDebug) {
				logger.debug(decodedStrings[3] + activity);
			}

			delegate.onMethodBeginTracked(thisObj, className, method, args, startingHandlerNumber);
			if (flowFlag == 0) {
				return;
			}
		}

		if (isDebug) {
			logger.debug(decodedStrings[6] + resolvedName + decodedStrings[0]);
		}
	}

	/**
	 * Strings are checked against excluded names; any other result is cast to ActivityHandle and
	 * checked for being a sentinel.
	 */
	private boolean isExcluded(Object hookResult) {
		if (hookResult instanceof String) {
			return CustomActivityUtils.isExcludedName((String) hookResult, logger);
		}

		return CustomActivityUtils.isSentinel((ActivityHandle) hookResult, logger);
	}

	@Override
	public int getInterceptorId() {
		return FastInterceptorClassRegistryBoot.getActivityProcessingLoopInterceptorId();
	}

	/**
	 * True because the transaction is started in onMethodEndTracked.
	 */
	@Override
	public boolean shouldCallOnMethodEnd() {
		return true;
	}

	/**
	 * Args feed passesFilters in onMethodBeginTracked.
	 */
	@Override
	public boolean shouldPassParamsToOnMethodBegin() {
		return true;
	}

	/**
	 * The return value is handed to executeAndTrace in onMethodEndTracked.
	 */
	@Override
	public boolean shouldPassReturnValueToOnMethodEnd() {
		return true;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Built before the static block below, since static initializers run in textual order.
	 */
	private static final String[] decodedStrings = new String[] {
		xorDecode(xorToChars("")), xorDecode(xorToChars("")), xorDecode(xorToChars("")), xorDecode(xorToChars("")), xorDecode(xorToChars("")),
		xorDecode(xorToChars("")), xorDecode(xorToChars("")), xorDecode(xorToChars(""))
	};

	static {
		description = xorDecode(xorToChars(""));
		name = xorDecode(xorToChars(""));
		logger = Logger.getLogger(xorDecode(xorToChars("")));
	}

	private static char[] xorToChars(String raw) {
		char[] chars = raw.toCharArray();
		// A one-character input gets an extra XOR with 'F'; index 0 is then XORed with '@' in
		// xorDecode, so its net key is 'F' ^ '@', which is 0x06.
		if (chars.length < 2) {
			chars[0] = (char) (chars[0] ^ 'F');
		}
		return chars;
	}

	// Decodes an obfuscated string with a five-key rotating XOR.
	private static String xorDecode(char[] chars) {
		int len = chars.length;
		char[] data = chars;
		for (int i = 0; i < len; i++) {
			char current = data[i];
			char key;
			// Key rotates by position: index 7 gives 7 % 5 = 2, so the key is '\\'.
			switch (i % 5) {
				case 0:
					key = '@';
					break;
				case 1:
					key = 'j';
					break;
				case 2:
					key = '\\';
					break;
				case 3:
					key = '+';
					break;
				default:
					key = 'F';
					break;
			}
			// Works in place, so the array passed in is modified.
			data[i] = (char) (current ^ key);
		}
		// Interning makes equal decoded strings share one instance.
		return new String(data).intern();
	}
}
