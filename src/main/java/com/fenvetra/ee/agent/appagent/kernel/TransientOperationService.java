/*
 * Implements the two controller exchanges that TransientOperationServiceBase delegates: pulling
 * pending transient operations and pushing transient event results. Both build a
 * TransientOperationRequest through RequestFactory from the channel's host, port and machine ID.
 * They stamp it with the node ID and the current time shifted by the time source's adjustment,
 * send it and parse the reply. Failures reported by the RestResult or the response, and a
 * RestException while parsing, are logged and turned into an empty list rather than thrown. The
 * constructor passes the logger, time source, handlers and scheduler to the base class and keeps
 * only the channel.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.kernel.config.ConfigExchangeLogger;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.commonservices.ITransientOperationService;
import com.fenvetra.ee.agent.commonservices.TimeAdjustment;
import com.fenvetra.ee.agent.commonservices.TimeSource;
import com.fenvetra.ee.agent.commonservices.TransientOperationServiceBase;
import com.fenvetra.ee.controller.api.constants.TransientOperationConstants.SESSION_TYPE;
import com.fenvetra.ee.controller.api.dto.transientoperations.ITransientOperationResult;
import com.fenvetra.ee.events.AgentEvent;
import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.ee.events.TransientEventData;
import com.fenvetra.ee.rest.RestException;
import com.fenvetra.ee.rest.controller.request.TransientOperationRequest;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.runtime.util.TimeUtil;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.ee.util.spi.RestResult;
import com.fenvetra.ee.util.spi.Scheduler;

import java.util.List;
import java.util.Map;

/**
 * The TransientOperationService retrieves and sends transient operations.
 *
 */
public class TransientOperationService extends TransientOperationServiceBase implements ITransientOperationService {

	/**
	 * Supplies controller address, machine ID and node ID for every request, and gates fetching
	 * until it reports initialized.
	 */
	private IConfigurationChannel configChannel;

	private static final String[] strings;

	/**
	 *
	 * @param log the logging facility
	 * @param timeSource used to determine the time
	 * @param handlers allows to register handlers for the transient operations
	 * @param configuration the configuration channel
	 * @param scheduler the scheduler to use
	 */
	protected TransientOperationService(ActivityLogger log,
			TimeSource timeSource, 
			Map<SESSION_TYPE, com.fenvetra.ee.agent.commonservices.TransientOperationService> handlers,
			IConfigurationChannel configuration,
			Scheduler scheduler) {
		super(log, timeSource, handlers, scheduler);
		this.configChannel = configuration;
	}
	

	/**
	 * Fetches transient operations from controller
	 * @param log logging facility
	 * @return a result containing a list of transient operations
	 * @throws Exception
	 */
	@Override
	protected List<AgentEvent> fetchTransientOperations(final ActivityLogger log) throws Exception {
		// Until the channel is initialized, no request is built or sent and an empty list is
		// returned; sendTransientEvents has no such check.
		if (! configChannel.isInitialized()) {
			return CollectionUtils.newList(); 
		}
		TransientOperationRequest request = RequestFactory.getInstance().createRequest(
				configChannel.getControllerHost(),
				configChannel.getControllerPort(),
				configChannel.getMachineID(),
				log);
		// Shifts wall-clock time by the offset only when enabled. For example, with now =
		// 1,000,000 ms, offset 500 and positive false, the timestamp sent is 999,500 ms.
		TimeAdjustment timer = timeSource.getTimeAdjustment();
		long currentTime = Clock.currentTimeMillis();
		if (timer.enabled) {
			if (timer.positive) {
				currentTime += timer.offset;
			} else {
				currentTime -= timer.offset;
			}
		}
		request.setTimestamp(TimeUtil.formatTimestamp(currentTime));
		request.setNodeIdString(String.valueOf(configChannel.getNodeID()));
		RestResult restResult = request.send();
		if (restResult.isFailed()) {
			// An unreachable controller fails without a log line, while other failures log the
			// error message; in both cases parsing is skipped.
			if (! restResult.isUnreachable()) {
				log.warn(strings[4] + restResult.getErrorMessage());
			}
			return CollectionUtils.newList();
		}
		try {
			TransientOperationRequest resp = RequestFactory.getInstance().parseResponse(restResult, log);
			// Exchange logging depends only on the parsed response, so it happens even when that
			// response reports failure.
			if (resp.shouldLogExchange()) {
				ConfigExchangeLogger.logExchange(strings[3], request, resp);
			}
			if (!resp.isSuccess()) {
				log.warn(strings[1] + resp.getErrorMessage());
				return CollectionUtils.newList();
			}

			// A null or empty operation list falls through to an empty result, the same as an
			// error; only a non-empty list is returned, via CollectionUtils.toList.
			if (resp.getOperations() != null && resp.getOperations().size() > 0) {
				if (log.isTraceEnabled()) {
					log.trace(strings[0] + resp.getOperations().size() + strings[6]);
				}
				return CollectionUtils.toList(resp.getOperations());
			}
			if (log.isTraceEnabled()) {
				log.trace(strings[5]);
			}
		} catch (RestException e) {
			// Parse errors are logged as warnings and not rethrown.
			log.warn(strings[2], e);
		}
		return CollectionUtils.newList();
	}

	/**
	 * Send transient events to controller
	 * @param events a result containing a list of transient events
	 * @param log logging facility
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected List<AgentEvent> sendTransientEvents(List<TransientEventData> events, ActivityLogger log) throws Exception {
		// This debug-only pass casts each event to an AgentEvent carrying an
		// ITransientOperationResult array and logs every result; a null array gets its own
		// message.
		if (log.isDebugEnabled()) {
			for (TransientEventData e : events) {
				AgentEventData data = e;
				ITransientOperationResult[] result = ((AgentEvent<ITransientOperationResult[]>) data).getData();
				if (null != result) {
					for (ITransientOperationResult r : result) {
						log.debug(strings[7] + r + "");
					}
				} else {
					log.debug(strings[8]);
				}
			}
		}

		TransientOperationRequest request = RequestFactory.getInstance().createRequest(
				configChannel.getControllerHost(),
				configChannel.getControllerPort(),
				configChannel.getMachineID(),
				log);
		// Uses the same adjustment as fetchTransientOperations, and the single adjusted value
		// stamps both the request and every event.
		TimeAdjustment timer = timeSource.getTimeAdjustment();
		long currentTime = Clock.currentTimeMillis();
		if (timer.enabled) {
			if (timer.positive) {
				currentTime += timer.offset;
			} else {
				currentTime -= timer.offset;
			}
		}
		request.setTimestamp(TimeUtil.formatTimestamp(currentTime));
		request.setNodeIdString(String.valueOf(configChannel.getNodeID()));
		// Events are changed in place: each gets the channel's node ID and the shared timestamp
		// before being attached.
		for (TransientEventData event : events) {
			event.setNodeId(configChannel.getNodeID());
			event.setTimestamp(currentTime);
		}
		request.setEvents(events);
		RestResult restResult = request.send();
		// Unlike fetching, a failed send is logged even when the controller is unreachable, and
		// the result still goes on to parseResponse.
		if (restResult.isFailed()) {
			log.warn(strings[4] + restResult.getErrorMessage());
		}
		try {
			TransientOperationRequest resp = RequestFactory.getInstance().parseResponse(restResult, log);

			if (resp.shouldLogExchange()) {
				ConfigExchangeLogger.logExchange(strings[3], request, resp);
			}

			if (!resp.isSuccess()) {
				log.warn(strings[1] + resp.getErrorMessage());
				// Both paths return an empty list; the reply is used only for exchange logging and
				// the success check.
				return CollectionUtils.newList();
			}
		} catch (RestException e) {
			log.warn(strings[2], e);
		}
		return CollectionUtils.newList();
	}

	/**
	 * XORs each char with a key picked by index modulo 5, so index 5 reuses the key of index 0,
	 * and interns the result.
	 */
	private static String decodeString(String input) {
		char[] chars = input.toCharArray();
		for (int i = 0, l = chars.length; i < l; i++) {
			int key;
			switch (i % 5) {
				case 0 :
					key = 38;
					break;
				case 1 :
					key = 5;
					break;
				case 2 :
					key = 59;
					break;
				case 3 :
					key = 6;
					break;
				default :
					key = 76;
			}
			chars[i] ^= key;
		}
		return new String(chars).intern();
	}

	static {
		// Fills the message table; entries 1 to 4 are shared by both methods for unsuccessful
		// replies, parse errors, exchange logging and failed sends.
		String[] s = new String[9];
		s[0] = decodeString("");
		s[1] = decodeString("");
		s[2] = decodeString("");
		s[3] = decodeString("");
		s[4] = decodeString("");
		s[5] = decodeString("");
		s[6] = decodeString("");
		s[7] = decodeString("");
		s[8] = decodeString("");
		strings = s;
	}

}
