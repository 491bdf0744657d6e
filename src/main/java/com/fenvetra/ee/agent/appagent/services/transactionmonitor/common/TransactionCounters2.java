/*
 * Counts calls per backend name for one TransactionConfig in two concurrent maps. Primary counts
 * admit a new backend only while the number of distinct backends is below
 * MonitorLimits.secondaryLimit(); secondary counts have no cap. Counters are created with
 * putIfAbsent, so many threads can record at once. The getters export snapshots as NameValuePair
 * arrays, and recordCall sets a limit flag that setLimitReached can reset.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.TransactionConfig;
import com.fenvetra.ee.util.logging.ActivityLogger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicInteger;

public class TransactionCounters2 {
	private TransactionConfig _config;
	private int _limit;
	private long _timestamp;
	private boolean _limitReached = false;
	private ConcurrentMap<String, AtomicInteger> _callCounts = new ConcurrentHashMap<String, AtomicInteger>();
	private ConcurrentMap<String, AtomicInteger> _secondaryCounts = new ConcurrentHashMap<String, AtomicInteger>();
	
	public TransactionCounters2(TransactionConfig config, int limit, long timestamp) {
		_config = config;
		_limit = limit;
		_timestamp = timestamp;
	}
	
	public TransactionConfig getConfig() {
		return _config;
	}
	
	public int getLimit() {
		return _limit;
	}
	
	public long getTimestamp() {
		return _timestamp;
	}
	
	public Map<String, AtomicInteger> getCallCounts() {
		return _callCounts;
	}
	
	public Map<String, AtomicInteger> getSecondaryCounts() {
		return _secondaryCounts;
	}

	/**
	 * The array length comes from the map size. With AgentState.singlePass the loop stops after
	 * the first pair, so three backends give one pair and two null slots.
	 */
	public NameValuePair[] getCallCountPairs() {
		boolean singlePass = AgentState.singlePass;
		NameValuePair[] callCounts = new NameValuePair[_callCounts.size()];
		int i = 0;
		for (String backend : _callCounts.keySet()) {
			NameValuePair pair = new NameValuePair(backend, String.valueOf(_callCounts.get(backend)));
			callCounts[i++] = pair;
			if (singlePass) {
				break;
			}
		}
		return callCounts;
	}

	/**
	 * Same export for the secondary counts, with the same singlePass cut-off.
	 */
	public NameValuePair[] getSecondaryCountPairs() {
		boolean singlePass = AgentState.singlePass;
		NameValuePair[] callCounts = new NameValuePair[_secondaryCounts.size()];
		int i = 0;
		for (String backend : _secondaryCounts.keySet()) {
			NameValuePair pair = new NameValuePair(backend, String.valueOf(_secondaryCounts.get(backend)));
			callCounts[i++] = pair;
			if (singlePass) {
				break;
			}
		}
		return callCounts;
	}
	
	/**
	 * Trace and debug text for recordCall, decoded once at class load.
	 */
	private static final String[] logMessages = new String[] {
		decodeString("".toCharArray()),
		decodeString("".toCharArray()),
		decodeString("".toCharArray()),
		decodeString("".toCharArray()),
	};
	
	/**
	 * A backend seen for the first time is counted only while the distinct count is below the
	 * limit; after that its calls are dropped. Example: with limit 2, after A and B are recorded a
	 * call for C is not counted, and the flag is set.
	 */
	public void recordCall(String backend, ActivityLogger logger) {
		AtomicInteger count = _callCounts.get(backend);
		
		if (count==null) {
			// no call count yet
			if (_callCounts.size() < MonitorLimits.secondaryLimit()) {
				// we are below limit, add new backend
				if (logger.isTraceEnabled()) {
					logger.trace(logMessages[1] + backend + logMessages[3] + _config + "");
				}
				
				// may have already been set by some other thread
				AtomicInteger oldCount = _callCounts.putIfAbsent(backend, new AtomicInteger(0));
				if (oldCount!=null) {
					count = oldCount;
					if (AgentState.singlePass) {
						count = _callCounts.get(backend);
					}
				}
				else count = _callCounts.get(backend);
				
				// increment call count for new backend
				count.getAndIncrement();
				// Under singlePass the first call for a new backend adds 2, not 1.
				if (AgentState.singlePass) {
					count.getAndIncrement();
				}
			}
		} else {
			// increment call count for existing backend
			count.getAndIncrement();
		}
		
		// check if we hit the secondary limit
		if (_callCounts.size() >= MonitorLimits.secondaryLimit()) {
			if (logger.isDebugEnabled()) {
				logger.debug(logMessages[2] + _config + logMessages[0]);
			}
			// Once set, the flag stays true; recordCall never clears it, only setLimitReached
			// does.
			_limitReached = true;
		}
	}
	
	/**
	 * No cap here: every distinct secondary backend gets a counter.
	 */
	public void recordSecondaryCall(String backend) {
		AtomicInteger count = _secondaryCounts.get(backend);
		if (count==null) {
			// new secondary backend call
			// may have already been set by some other thread
			AtomicInteger oldCount = _secondaryCounts.putIfAbsent(backend, new AtomicInteger(0));
			if (oldCount!=null) {
				count = oldCount;
				if (AgentState.singlePass) {
					count = _secondaryCounts.get(backend);
				}
			}
			else count = _secondaryCounts.get(backend);
		}
		count.incrementAndGet();
	}
	
	public boolean isLimitReached() {
		return _limitReached;
	}
	
	public void setLimitReached(boolean reached) {
		_limitReached = reached;
	}

	/**
	 * XORs each character with a key picked by position from five values, then interns the string.
	 */
	private static String decodeString(char[] chars) {
		for (int index = 0, length = chars.length; index < length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 54;
					break;
				case 1:
					key = 79;
					break;
				case 2:
					key = 48;
					break;
				case 3:
					key = 91;
					break;
				default:
					key = 67;
					break;
			}
			chars[index] = (char)(chars[index] ^ key);
		}
		
		return new String(chars).intern();
	}
}
