/*
 * Builds a configuration request for the controller from the channel's host, port, machine and
 * node id, the known business transactions, exit-call state and disabled component ids. It then
 * sends the request and wraps a usable reply in a BusinessTransactionConfigResponse. fetchConfig
 * returns null when the send is unavailable or rejected, when the REST call fails, or when the
 * reply is null. failureCount holds state across calls to throttle warnings. Debug listeners
 * receive registration events before sending and again with the reply.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.kernel.KernelClient;
import com.fenvetra.ee.agent.appagent.kernel.config.ConfigExchangeLogger;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallNodeManager;
import com.fenvetra.ee.agent.debug.AgentDebugEventSender;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BusinessTransaction;
import com.fenvetra.ee.rest.RestException;
import com.fenvetra.ee.rest.controller.request.ApplicationMonitoringSnapshot;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.ee.util.spi.ControllerResponse;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.List;

public class TransactionConfigFetcher {

	private static final String[] strings;

	private final IConfigurationChannel configChannel;

	private final Logger logger;

	private final ActivityLogger requestLogger;

	private final ExitCallNodeManager exitCallDecorator;

	/**
	 * Counts consecutive null replies and is reset to 0 by any non-null reply; a RestException
	 * does not change it.
	 */
	private int failureCount = 0;
	private static final int MAX_FAILURES = 5;

	TransactionConfigFetcher(ExitCallNodeManager manager, IConfigurationChannel cfgAgent, Logger logger, ActivityLogger requestLogger) {
		this.exitCallDecorator = manager;
		this.configChannel = cfgAgent;
		this.logger = logger;
		this.requestLogger = requestLogger;
	}

	/**
	 * currentBTs must be non-null because isEmpty is called on it, while disabledComponentIDs may
	 * be null.
	 */
	BusinessTransactionConfigResponse fetchConfig(List<BusinessTransaction> currentBTs, long[] disabledComponentIDs) throws RestException {
		ApplicationMonitoringSnapshot request = KernelClient.getInstance().buildRequest(configChannel.getControllerHost(),
				configChannel.getControllerPort(), configChannel.getMachineID(), requestLogger);
		request.setNodeIdString(configChannel.getNodeIDString());
		// An empty list leaves the request's business transactions unset rather than setting an
		// empty list.
		if (!currentBTs.isEmpty()) {
			request.setBusinessTransactions(currentBTs);
			logger.info(strings[0x2] + CollectionUtils.toDisplayString(currentBTs)); 
		}
		// The exit-call manager adds its own state to the request before it is sent.
		exitCallDecorator.fillRequest(request);

		if (disabledComponentIDs != null && disabledComponentIDs.length > 0) {
			logger.info(strings[0x5] + StringUtils.join(disabledComponentIDs)); 
			request.setDisabledComponentIds(disabledComponentIDs);
		}

		if (AgentDebugEventSender.hasBTChannelListeners) {
			BtRegistrationNotifier.sendRegistrationEvent(request);
		}

		// An unavailable or rejected send response skips the second exchange and is logged as an
		// error.
		ControllerResponse requestResponse = request.send();
		if (!requestResponse.isUnavailable() && !requestResponse.isRejected()) {
			ApplicationMonitoringSnapshot response;
			try {
				response = KernelClient.getInstance().sendRequest(requestResponse, requestLogger);
				if (response != null) {
					failureCount = 0;
					if (response.hasPiggyBack()) {
						ConfigExchangeLogger.logExchange(strings[0x1], request, response); 
					}
				} 
				else if (failureCount++ < MAX_FAILURES) {
					logger.warn(strings[0x4]);
				}
			}
			catch (RestException e) {
				logger.warn(strings[0x3] + e); 
				return null;
			}
			if (response == null) {
				return null;
			}

			// Listeners get a second event that carries both request and response, after the null
			// checks have passed.
			if (AgentDebugEventSender.hasBTChannelListeners) {
				BtRegistrationNotifier.sendRegistrationWithDiagnostics(request, response, null);
			}

			return new BusinessTransactionConfigResponse(response);
		}
		else {
			logger.error(strings[0x0] + requestResponse.getErrorMessage()); 
			return null;
		}
	}

	static {
		// Fills the message table used by the logger calls, indexes 0 through 5; the logger itself
		// is injected through the constructor.
		final String[] arrstring = new String[0x6];
		arrstring[0] = decodeString("".toCharArray());
		arrstring[1] = decodeString("".toCharArray());
		arrstring[2] = decodeString("".toCharArray());
		arrstring[3] = decodeString("".toCharArray());
		arrstring[4] = decodeString("".toCharArray());
		arrstring[5] = decodeString("".toCharArray());
		strings = arrstring;
	}

	/**
	 * Each char is XORed in place with a key char chosen by i % 5, so index 5 reuses the key of
	 * index 0, and the result is interned.
	 */
	private static String decodeString(char[] args) {
		char[] a = args;
		for (int max = a.length, i = 0; max > i; i++) {
			a[i] = (char) (a[i] ^ (i % 5 == 0 ? ']' : i % 5 == 1 ? '\u0013' : i % 5 == 2 ? '2' : i % 5 == 3 ? '\027' : 'J'));
		}
		return new String(a).intern();
	}
}
