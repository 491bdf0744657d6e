/*
 * Records when requests and backend connections start, and on each scheduled run (every 60 seconds
 * after a 60-second delay) ends those whose age exceeds the configured timeout. Callers pair
 * trackRequest with untrackRequest and trackConnection with untrackConnection. run reads both maps
 * through key iterators and get. Timed-out connections are finished through the reporter.
 * Timed-out requests end with an error, or end normally if they came from an async handler. The
 * timeouts are held in atomic counters, in seconds, and change at runtime through the property
 * listener registered in the constructor.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.BackendIdentity;
import com.fenvetra.protocol.agent.util.BoundedCache;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.javaspecific.CacheIterator;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.BoundedCounter;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

/**
 * Watchdog that periodically ends tracked requests and connections
 * that have exceeded their timeouts.
 */
public class PageCacheService implements LimitSettings {
	private static final Logger LOG;
	 
	/**
	 * trackRequest inserts CorrelationInfo keys while updateRequestKey removes and reinserts
	 * TransactionConfigKey keys, so that path relies on MonitoredTransactionKey equality across
	 * these key types.
	 */
	private final BoundedMap<MonitoredTransactionKey, RequestRecord> requests;
	/**
	 * Each value is a BackendIdentity whose id holds the connection's start time in milliseconds;
	 * trackConnection sets it and run reads it.
	 */
	private final BoundedMap<TransactionContext3, BackendIdentity> connections;
	 
	private static final int DEFAULT_CHECK_INTERVAL_SECONDS = 60;
	private static final int DEFAULT_CLEANUP_INTERVAL_SECONDS = 60;	
	
	public static final String REQUEST_TIMEOUT_PROPERTY;
	public static final String CONNECTION_TIMEOUT_PROPERTY;
	
	
	public static final int DEFAULT_REQUEST_TIMEOUT_SECONDS = 30;
	public static final int DEFAULT_CONNECTION_TIMEOUT_SECONDS = 300;
	
	private final static String[] decodedStrings;
	static {
		CONNECTION_TIMEOUT_PROPERTY = xorDecode(xorToChars(""));
		REQUEST_TIMEOUT_PROPERTY = xorDecode(xorToChars(""));
		decodedStrings = new String[] { 
			xorDecode(xorToChars("")),
			xorDecode(xorToChars("")),
			xorDecode(xorToChars("")),
			xorDecode(xorToChars("")),
			xorDecode(xorToChars("")),
			xorDecode(xorToChars("")),
			xorDecode(xorToChars(""))
		};
		LOG = Logger.getLogger(xorDecode(xorToChars("")));
	}
	
	/**
	 * Both are in seconds, and run multiplies them by 1000 to compare against ages in
	 * milliseconds.
	 */
	private BoundedCounter requestTimeout;
	private BoundedCounter connectionTimeout;
	
	private final TransactionManager reporter;
	
	private final IConfigManager configManager;

	public PageCacheService(TransactionManager reporter, 
			IConfigManager configManager, 
			Scheduler scheduler,
			int requestTimeoutSeconds,
			int connectionTimeoutSeconds) {
		this(reporter, configManager, scheduler, requestTimeoutSeconds, connectionTimeoutSeconds , 
				TransactionMonitorService4.getTransactionMonitor());
	}

	public PageCacheService(TransactionManager reporter, 
			IConfigManager configManager, 
			Scheduler scheduler,
			int requestTimeoutSeconds,
			int connectionTimeoutSeconds,
			AgentContext context) {
		
		this.requests = new BoundedMap<MonitoredTransactionKey, RequestRecord>();

		this.reporter = reporter;
		this.configManager = configManager; 
		
		this.requestTimeout = new AtomicCounter(requestTimeoutSeconds);
		this.connectionTimeout = new AtomicCounter(
				connectionTimeoutSeconds);
	
		// After construction, the timeouts change only through servicePropertyChanged, which this
		// registration feeds for both properties.
		this.configManager.registerConfigPropertyChangeListener(
				decodedStrings[3], new String[] { REQUEST_TIMEOUT_PROPERTY,
						CONNECTION_TIMEOUT_PROPERTY }, this);

		/* run a process every minute that checks timeouts */
		scheduler.schedule
		(this, DEFAULT_CHECK_INTERVAL_SECONDS,
				DEFAULT_CLEANUP_INTERVAL_SECONDS, AgentTimeUnit.SECONDS);
	
		this.connections = 
			new BoundedCache<TransactionContext3, BackendIdentity>(
					10000, decodedStrings[3], decodedStrings[2], context);
	}

	@Override
	public void reset() {
		// Both maps are emptied without ending any of their transactions.
		requests.clear();
		connections.clear();
	}

	public void stop() {
	}

	void trackRequest(CorrelationInfo ci, boolean async, boolean fromAsyncHandler) {
		// Captures the start time and the current context now, so the sweep can later end the
		// transaction in the scope it began in.
		requests.put(ci, new RequestRecord(ci, 
				async, 
				fromAsyncHandler, 
				Clock.currentTimeMillis()
				, TransactionMonitorService4.getTransactionMonitor().getCurrentContext()));
	}
	void untrackRequest(MonitoredTransactionKey ci) {
		requests.remove(ci);
	}
	/**
	 * Builds a key from the old string and removes the matching record. Only if a record was found
	 * is the same key object reparsed with the new string and reinserted; otherwise nothing is
	 * added.
	 */
	void updateRequestKey(String old, String n) {
		TransactionConfigKey tck = new TransactionConfigKey(old, false);
		RequestRecord rr = requests.remove(tck);
		if (rr != null) {
			// The key is changed only after it has been removed, because mutating it while still
			// in the map would break lookup of that entry.
			tck.parseConfig(n, false);
			requests.put(tck, rr);
		}
	}

	void trackConnection(TransactionContext3 c) {	
		connections.put(c, new BackendIdentity(Clock.currentTimeMillis()));
	}

	void untrackConnection(TransactionContext3 c) {
		connections.remove(c);
	}

	public void run() {
		// Read once per run. When set, each loop handles at most one entry and then breaks.
		boolean exit = AgentState.exitFlag;
		/* is the agent initialized and enabled? */  
		if(!configManager.getIConfigChannel().isInitializedAndAgentEnabled())
			return;
		
		try {
			// One timestamp serves the whole sweep. With a 30-second timeout, a request started at
			// t=0 is ended by the first run where now exceeds 30000 ms.
			long now = Clock.currentTimeMillis();

			if (connections.size() > 0) {
				// check for connection timeouts.
				CacheIterator<TransactionContext3> tcs = connections.keyIterator();
				while (tcs.hasNext()) {
					TransactionContext3 tc = tcs.next();
					BackendIdentity bkey = connections.get(tc);
					if (bkey != null
							&& now - bkey.getId() > 1000 * connectionTimeout
							.get()) {						
						// The entry stays in the map unless untrackConnection is called for it.
						reporter.finishTransaction(tc);						
						LOG.warn(decodedStrings[4] + tc.getName());
					}
					if(exit)break;
				}
			}

			if (requests.size() > 0) {
				/* sweep through requests looking for old ones */
				CacheIterator<MonitoredTransactionKey> ts = requests.keyIterator();
				while (ts.hasNext()) {
					MonitoredTransactionKey tx = ts.next();
					RequestRecord rr = requests.get(tx);
					if (rr != null
							&& (now - rr.startTime > 1000 * requestTimeout
									.get())) {
						
						// Async-handler requests end normally, and during exit they are also ended
						// with an error.
						if (rr.fromAsyncHandler) {
							reporter.endTransactionInScope(
									tx, rr.async, 
									rr.scope);
							if(exit)
								reporter.endTransactionWithErrorInScope(tx, rr.async, null,
									null, rr.scope);
						} else
							reporter.endTransactionWithErrorInScope(
									tx, rr.async, null,
									null, rr.scope);
						LOG.warn(decodedStrings[6]
								+ rr);
					}
					if(exit)break;
				}
			}
		} catch (Throwable t) {
			// Throwable is caught so that a failure during the sweep does not propagate out of
			// run.
			LOG.error(decodedStrings[5], t);
		}
	}

	/**
	 * Returns the request timeout in seconds.
	 */
	public int getEntryTimeout() {
		return requestTimeout.get();
	}

	/**
	 * Returns the connection timeout in seconds.
	 */
	public int getSessionTimeout() {
		return connectionTimeout.get();
	}

	/**
	 * Only non-negative parsed values are applied. A value of 0 makes every entry at least 1 ms
	 * old eligible on the next run.
	 */
	public void servicePropertyChanged(String service, String name,
			String value) {
		LOG.info(decodedStrings[1]+ name + decodedStrings[0] + value);
		int n = StringUtils.parseInt(value);
		if (n >= 0) {
			if (name.equals(REQUEST_TIMEOUT_PROPERTY)) {
				requestTimeout.set(n);
				// Unless the exit flag is set, a request-timeout change returns here and skips the
				// connection check.
				if(!AgentState.exitFlag)return;
			}
			if (name.equals(CONNECTION_TIMEOUT_PROPERTY)) {
				connectionTimeout.set(n);
			}
		}

	}
		
	/**
	 * XORs the first char with 0x41 when the input is shorter than two chars, then passes the
	 * array on to xorDecode.
	 */
	private static char[] xorToChars(String encodedString) {
		char[] chars = encodedString.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x41;
		}
		return chars;
	}

	private static String xorDecode(char[] xorEncoded) {
		for (int i = 0, len = xorEncoded.length; i < len; i++) {
			xorEncoded[i] ^= getXorKey(i);
		}

		return new String(xorEncoded).intern();
	}

	/**
	 * Key for xorDecode that cycles every five positions. For example, index 6 gives 6 % 5 = 1,
	 * which is key '3'.
	 */
	private static int getXorKey(int i) {
		switch (i % 5) {
		case 0:
			return 'c';
		case 1:
			return '3';
		case 2:
			return 0xF;
		case 3:
			return 'f';
		default:
			return 'A';
		}
	}		
}
