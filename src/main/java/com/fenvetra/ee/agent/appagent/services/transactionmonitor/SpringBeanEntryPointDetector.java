/*
 * Detects Spring bean entry points by supplying the SPRING_BEAN transaction and entry point types
 * and a DefaultDiscoveryStrategy matcher to AbstractTransactionDiscovery. A match is decided from
 * the transaction name currently held by CurrentTransactionName: when one is present,
 * handleTransactionProperties decides, and otherwise there is no match. Log output is guarded by
 * level checks, so messages are built only when that level is on.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionDiscovery;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MatchPointMatcher;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi.CurrentTransactionName;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import org.apache.log4j.Logger;

public class SpringBeanEntryPointDetector extends AbstractTransactionDiscovery {
	private static final Logger logger;
	private MatchPointMatcher discoveryStrategy;
	private static final String[] strings;

	static {
		strings = new String[] {
				decryptString(toDecodeBuffer("")),
				decryptString(toDecodeBuffer("")),
				decryptString(toDecodeBuffer("")) };
		logger = Logger.getLogger(decryptString(toDecodeBuffer("")));
	}

	public SpringBeanEntryPointDetector(AgentContext context) {
		super(context);
		// One strategy instance per detector; getMatchPointEvaluator returns this same object each
		// time.
		discoveryStrategy = new DefaultDiscoveryStrategy();
	}

	@Override
	protected BusinessTransactionType getBusinessTransactionType() {
		return BusinessTransactionType.SPRING_BEAN;
	}

	@Override
	protected TransactionEntryPointType getEntryPointType() {
		return TransactionEntryPointType.SPRING_BEAN;
	}

	@Override
	protected MatchPointMatcher getMatchPointEvaluator() {
		return discoveryStrategy;
	}

	@Override
	protected boolean isEntryPointMatched(EnabledFlag explicitEndContext) {
		if (logger.isTraceEnabled()) {
			logger.trace(strings[0]);
		}

		final String autoTransactionName = CurrentTransactionName.getInstance().getValue();
		if (autoTransactionName != null) {
			if (logger.isDebugEnabled()) {
				logger.debug(strings[2] + autoTransactionName + "");
			}
			// The result of handleTransactionProperties for that name is returned as the match
			// decision.
			return handleTransactionProperties(autoTransactionName);
		} else {
			if (logger.isDebugEnabled()) {
				logger.debug(strings[1]);
			}
			return false;
		}
	}

	/**
	 * A one-character input has that character XORed with 't' before decryptString runs.
	 */
	private static char[] toDecodeBuffer(String input) {
		char[] buffer = input.toCharArray();
		if (buffer.length < 2) {
			buffer[0] = (char) (buffer[0] ^ 't');
		}
		return buffer;
	}

	/**
	 * XORs each character in place with one of five keys chosen by its index modulo 5, then
	 * returns the interned string.
	 */
	private static String decryptString(char[] buffer) {
		for (int idx = 0, bufLen = buffer.length; bufLen > idx; idx++) {
			char currentChar = buffer[idx];
			int cipherKey;
			switch (idx % 5) {
			default:
				cipherKey = 't';
				break;
			case 0:
				cipherKey = 'U';
				break;
			case 1:
				cipherKey = '5';
				break;
			case 2:
				cipherKey = 'V';
				break;
			case 3:
				cipherKey = 4;
				break;
			}
			buffer[idx] = (char) (currentChar ^ cipherKey);
		}
		return new String(buffer).intern();
	}
}
