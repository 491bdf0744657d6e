/*
 * Keeps end-to-end latency entries for transactions and looks up the async transaction configs
 * attached to a monitored transaction. start must run first: it creates the config store and
 * records the instrumentation context, so getTransactionConfig and updateConfigs throw
 * NullPointerException before it. getOrCreateEntry adds one entry per transaction id and, on the
 * first new entry, schedules this object as a periodic task. Each run evicts stale idle entries
 * and reschedules itself when the exit timeout has changed.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.kernel.spi.data.ConfigData;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.protocol.agent.util.BoundedCache;
import com.fenvetra.ee.controller.api.dto.AsyncTransactionConfig;
import com.fenvetra.ee.rest.controller.request.AsyncTransactionConfigs;
import com.fenvetra.ee.util.collections.bounded.BoundsPolicy;
import com.fenvetra.ee.util.javaspecific.Task;
import com.fenvetra.ee.util.javaspecific.ZeroClock;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.runtime.util.Clock;
import org.apache.log4j.Logger;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class AsyncTransactionConfigManager implements Task {

	private static final Logger logger = 
		Logger.getLogger(decodeStrings(prepareChars("")));
	
	private static final String[] strings = {decodeStrings(prepareChars("")),
			decodeStrings(prepareChars("")),
			decodeStrings(prepareChars("")),
			decodeStrings(prepareChars("")),
			decodeStrings(prepareChars("")),
			decodeStrings(prepareChars(""))};
	
	/**
	 * Latency entries keyed by transaction id, bounded at 500 with the silent-fail policy; only
	 * run removes them.
	 */
	private final BoundedCache<String, EndToEndLatencyMetric> entries;
	
	private volatile Scheduler timeSource;
	
	private volatile ScheduledTask scheduledTask;

	/**
	 * Volatile so the unlocked first check in ensureInitialized sees the write made inside the
	 * synchronized block.
	 */
	private volatile boolean initialized;
	
	/**
	 * Holds the interval in seconds that the task was last scheduled with; run compares it with
	 * the current exit timeout to detect a change.
	 */
	private final ZeroClock clock;
	
	private volatile InstrumentationContext engine;
	
	private IConfigurationChannel configChannel;

	/**
	 * Transactions found by the full registry scan in findTransaction, bounded at 2500 with the
	 * warn policy.
	 */
	private BoundedCache<Long, MonitoredTransaction> transactionsById = 
		new BoundedCache<Long, MonitoredTransaction>(2500, BoundsPolicy.WARN_IF_BOUND_EXCEEDED, strings[1], strings[0]);
			

	private AsyncTransactionConfigManager2 configStore;
	
	public AsyncTransactionConfigManager(IConfigurationChannel configChannel){
		this.entries = new BoundedCache<String, EndToEndLatencyMetric>(500, BoundsPolicy.SILENT_FAIL_BOUND_EXCEEDED, strings[1], strings[2]);
		this.clock = new ZeroClock();
		this.configChannel = configChannel;
	}
	
	/**
	 * Each call builds a fresh config store, replacing any earlier one. It then loads the
	 * monitor's current async configs if there are any.
	 */
	public void start(ConfigData configData, IConfigManager configMan,InstrumentationContext engine) {
		this.configStore = new AsyncTransactionConfigManager2();
		this.engine = engine;
		AsyncTransactionConfigs configs = TransactionMonitorService4.getTransactionMonitor().getAsyncConfigs();
		if(configs!=null){
			updateConfigs(configs);
		}
	}

	/**
	 * Clearing the store with a null collection and then nulling engine means a second stop does
	 * nothing.
	 */
	public void stop() {
		if(engine!=null){
			configStore.updateConfigs(null, engine);
			engine = null;
		}
	}

	public AsyncTransactionConfig getTransactionConfig(long appLevelTransactionConfigId) {
		return configStore.getConfig(appLevelTransactionConfigId);
	}
	
	/**
	 * Returns null, not an empty set, when the transaction is unknown or has no async ids. Ids
	 * with no config are skipped, so the result can be an empty set.
	 */
	public Set<AsyncTransactionConfig> getTransactionConfigs(long appLevelTransactionId) {
		Set<AsyncTransactionConfig> configs = null;
		MonitoredTransaction transaction = findTransaction(appLevelTransactionId);
		if(transaction!=null){
			long[] asyncs = transaction.getAsyncConfigIds();
			if(asyncs!=null && asyncs.length>0){
				configs = new HashSet<AsyncTransactionConfig>(asyncs.length);
				for (long l : asyncs) {
					AsyncTransactionConfig c = getTransactionConfig(l);
					if(c!=null){
						configs.add(c);
					}
				}
			}
		}
		return configs;
	}
	
	/**
	 * Lookup order is active registry, then the id cache, then a linear scan of all registered
	 * transactions. Only a scan hit is cached. Returns null when the registry is absent.
	 */
	private MonitoredTransaction findTransaction(long appLevelTransactionId) {
		MonitoredTransaction t = null;
		TransactionRegistry registry = TransactionMonitorService4.getTransactionMonitor().getTransactionRegistry();
		if(registry!=null){
			// check active registry first
			t = registry.getTransaction(appLevelTransactionId);
			if(t==null) {
				// then the cache
				t = transactionsById.get(appLevelTransactionId);
				if(t==null){
					// scan all registered transactions
					for (MonitoredTransaction tran : registry.getTransactions()) {
						if(tran.getId()== appLevelTransactionId){
							t = tran;
							//now put it to the map
							MonitoredTransaction existing = transactionsById.putIfAbsent(appLevelTransactionId, tran);
							if(existing!=null){
								//an entry cached meanwhile wins
								t = existing;
							}
							break;
						}
					}
				}
			}
		}
		return t;
	}
	
	/**
	 * context.getOrigin() must be non-null. The context is async when its origin id maps to at
	 * least one config.
	 */
	public boolean isAsyncTransaction(TransactionContext3 context){
		boolean isAsync = false;
		if(context!=null){
			Set<AsyncTransactionConfig> configs = getTransactionConfigs(context.getOrigin().getId());
			isAsync = (configs!=null && configs.size()>0)?true:false;
		}
		return isAsync;
	}
	
	public void updateConfigs(AsyncTransactionConfigs configs) {
		Collection<AsyncTransactionConfig> tmp = configs.getAsyncTransactionConfigs();
		configStore.updateConfigs(tmp, engine);
	}
	
	/**
	 * Two threads can both build an entry for the same id. putIfAbsent keeps one, and only the
	 * thread whose entry was stored starts the scheduler. The start time is also kept as a
	 * server-time string via the skew handler.
	 */
	public EndToEndLatencyMetric getOrCreateEntry(TransactionContext3 context){
		String tid = context.getTransactionId();
		EndToEndLatencyMetric entry = entries.get(tid);
		
		if(entry==null){
			EndToEndLatencyMetric newEntry = new EndToEndLatencyMetric(context.getStartTime(), String.valueOf(configChannel.getSkewHandler().toServerTime(context.getStartTime())), configChannel);
			EndToEndLatencyMetric existingEntry = entries.putIfAbsent(tid, newEntry);
			if(existingEntry!=null){
				entry = existingEntry;
			}else{
				entry = newEntry;
				ensureInitialized();
				if(logger.isDebugEnabled()){
					logger.debug(strings[3]+ entry);
				}
			}
		}
		
		return entry;
	}
	
	/**
	 * With an exit timeout of 60, the task first runs after 60 s and then every 60 s.
	 */
	private void ensureInitialized(){
		if(!initialized){
			synchronized (this) {
				if(!initialized){
					// make sure the scheduler is available
					getTimeSource();
					// take over the configured check interval
					clock.set(TransactionMonitorService4.getExitTimeout());
					scheduledTask = timeSource.scheduleAtFixedRate(this, clock.get(), clock.get(), AgentTimeUnit.SECONDS);
					initialized = true;
				}
			}
		}
	}
	
	/**
	 * Unsynchronized; it is only reached from inside ensureInitialized's lock.
	 */
	private Scheduler getTimeSource(){
		if(timeSource ==  null){
			timeSource = AgentConfiguration.getScheduler();
		}
		return timeSource;
	}
	
	@Override
	public void run() {
		// Entry timeout is in seconds. For example, 300 becomes 300000 ms.
		long staleTimeout = TransactionMonitorService4.getEntryTimeout() * 1000L;
		
		for (String key : entries.keySet()) {
			EndToEndLatencyMetric metric = entries.get(key);
			long totalLatency = Clock.currentTimeMillis() - metric.getStartTime();
			
			if(totalLatency>=staleTimeout){
				// remove entries past the stale timeout
				if(metric.getCounter() <= 0){
					if(logger.isDebugEnabled()){
						logger.debug(String.format(strings[5], metric,totalLatency));
					}
					entries.remove(key);
				}
			}
		}
		
		
		if(logger.isDebugEnabled()){
			logger.debug(String.format(strings[4], entries.size()));
		}

		// when the configured check interval has changed, the scheduled task
		// is restarted with the new interval
		if(clock.get()!=TransactionMonitorService4.getExitTimeout()){
			// The lock is reentrant, so ensureInitialized can lock again. cancel(false) lets a
			// running execution finish, and resetting the flag forces a new schedule with the new
			// interval.
			synchronized (this) {
				scheduledTask.cancel(false);
				initialized = false;
				ensureInitialized();
			}
		}
	}

	/**
	 * Only entries created afterwards use the new channel.
	 */
	public void setConfigChannel(IConfigurationChannel configChannel) {
		this.configChannel = configChannel;
	}

	/**
	 * A one-character input has its first character XORed with 0x40; longer inputs pass through
	 * unchanged.
	 */
	private static char[] prepareChars(String s){
		char[] chars = s.toCharArray();
		if (chars.length < 2) chars[0] ^= 0x40;
		return chars;
	}

	/**
	 * XORs each character with one of five keys chosen by position modulo 5, then interns the
	 * result.
	 */
	private static String decodeStrings(char[] chars){
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0 : key = 126;
					break;
				case 1 : key = 63;
					break;
				case 2 : key = 72;
					break;
				case 3 : key = 115;
					break;
				default : key = 64;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
