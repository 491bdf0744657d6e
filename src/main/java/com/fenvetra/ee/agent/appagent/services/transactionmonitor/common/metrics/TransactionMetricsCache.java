/*
 * Counts business transactions and exit calls in two bounded maps keyed by string, and hands
 * callers a MonitoredTransaction or an exit-point name. Once a map holds more than fifty entries,
 * every later call is counted under one shared overflow key. Exit calls also feed a summed counter
 * metric, which is created lazily on first use. The constructor schedules a repeating
 * MetricsDiagnosticTask that is given this cache, and the static accessors expose the maps,
 * logger, clock and last refresh time to other code in the package.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.agent.appagent.kernel.MetricsService;
import com.fenvetra.ee.agent.appagent.kernel.TransactionDefaults;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExitCallInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPointFilter;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.ee.agent.commonservices.TimeSource;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.Metric;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricAggregatorType;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCollectionException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCreationException;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.constants.MetricClusterRollupType;
import com.fenvetra.ee.controller.api.constants.MetricHoleHandlingType;
import com.fenvetra.ee.controller.api.constants.MetricTimeRollupType;
import com.fenvetra.ee.controller.api.dto.BusinessTransactionStats;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.javaspecific.DefaultValueHolder;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.ee.util.spi.ValueHolder;
import org.apache.log4j.Logger;

public class TransactionMetricsCache {
   private static final Logger log = Logger.getLogger(decode(toChars("")));
   private static final long REFRESH_INTERVAL_SECONDS = 60L;
   private static final long LONG_INTERVAL_SECONDS = 300L;
   private static final long SHORT_INTERVAL_SECONDS =  15L;

   private static final int MAX_CACHE_SIZE =  50;
   /**
    * The map sits inside a ValueHolder so the whole map can be replaced through the holder that
    * getBusinessTransactions returns. The constructor fills it before anything reads it.
    */
   private final ValueHolder<BoundedMap<String, BusinessTransactionStats>> businessTransactions = (ValueHolder) new DefaultValueHolder(null);
   private final ValueHolder<BoundedMap<String, ExitCallDescriptor>> exitCalls = (ValueHolder) new DefaultValueHolder(null);
   private final AgentContext transactionService;
   private final CommonServices clock;
   private final MetricsService metricService;
   private final TimeSource skewHandler;
   private MetricAggregator counterMetric;
   private Metric counterDefinition;
   /**
    * Holds server time in milliseconds, as produced by getSkewAdjustedTime. Only the constructor
    * and setLastRefreshTime write it.
    */
   private long lastRefreshTime = 0L;
   private final Scheduler scheduler;
   private ScheduledTask refreshTask;
   private static final String[] STRINGS = {decode(toChars("")),
         decode(toChars("")),
         decode(toChars("")),
         decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars(""))};

   public TransactionMetricsCache(MetricsService metricService, CommonServices clock, IConfigManager manager, AgentContext transactionService, Scheduler scheduler) {
      this.clock = clock;
      this.skewHandler = manager.getIConfigChannel().getSkewHandler();
      this.metricService = metricService;
      this.transactionService = transactionService;
      this.scheduler = scheduler;
      // Both maps are filled before scheduleRefresh, so a scheduled task never sees a null map.
      // The first run starts only after the 60-second initial delay.
      this.businessTransactions.set(new BoundedMap());
      this.exitCalls.set(new BoundedMap());
      this.scheduleRefresh(60L);
      this.lastRefreshTime = this.getSkewAdjustedTime();
   }

   /**
    * This method is synchronized, so concurrent first calls create only one aggregator. If
    * creation throws, counterMetric stays null and the next call tries again. Callers must
    * therefore check it for null before use.
    */
   protected synchronized void registerCounterMetric() {
      if(this.counterMetric == null) {
         this.counterDefinition = new Metric(STRINGS[3], MetricAggregatorType.SUM, MetricTimeRollupType.SUM, MetricClusterRollupType.INDIVIDUAL, MetricHoleHandlingType.REGULAR_COUNTER);

         try {
            this.counterMetric = this.metricService.getMetricEngine().createAggregator(this.counterDefinition);
         } catch (MetricCreationException e) {
            log.error(STRINGS[2], e);
         } catch (MetricCollectionException e) {
            log.error(STRINGS[2], e);
         }
      }
   }

   public void restartRefresh() {
      log.info(STRINGS[1]);
      this.scheduleRefresh(60L);
   }

   /**
    * cancel(false) lets a run that is already in progress finish rather than interrupting it. The
    * new task uses intervalSeconds both as the initial delay and as the period.
    */
   protected void scheduleRefresh(long intervalSeconds) {
      if(this.refreshTask != null) {
         this.refreshTask.cancel(false);
      }

      MetricsDiagnosticTask task = new MetricsDiagnosticTask(this, intervalSeconds);
      this.refreshTask = this.scheduler.schedule(task, intervalSeconds, intervalSeconds, AgentTimeUnit.SECONDS);
   }

   public String getExitCallId(String key, ExitCallInfo info) {
      this.registerCounterMetric();
      // once the cache is full, further exit calls share one overflow entry
      if(((BoundedMap)this.exitCalls.get()).size() > MAX_CACHE_SIZE) {
         key = STRINGS[0];
      }

      ExitCallDescriptor descriptor = (ExitCallDescriptor)((BoundedMap)this.exitCalls.get()).get(key);
      if(descriptor == null) {
         descriptor = new ExitCallDescriptor(this, key, info);
         ((BoundedMap)this.exitCalls.get()).put(key, descriptor);
      }

      descriptor.counter.increment();
      // If metric creation failed, the per-key counter still advances but the aggregate metric
      // does not.
      if(this.counterMetric != null) {
         this.counterMetric.add(1L);
      }

      // The returned name depends only on the exit point type and subtype in info. It is
      // unaffected by the key or by any overflow redirect.
      TransactionExitPointType exitPointType = info.getExitPointType();
      String exitPointSubtype = info.getExitPointSubtype();
      return ExitPointFilter.getInstance().resolveName(exitPointType, exitPointSubtype);
   }

   public boolean hasCapacity() {
      // Uses the same limit of 50 as the redirect in resolveEntryPoint. This returns true up to
      // size 50 inclusive, and false once overflow redirection would start.
      return ((BoundedMap)this.businessTransactions.get()).size() <= MAX_CACHE_SIZE;
   }

   public MonitoredTransaction resolveEntryPoint(String name, BusinessTransactionType type, boolean createIfMissing) {
      // AgentState.enabled is read once here, so the rest of this call sees a single consistent
      // value.
      boolean stateEnabled = AgentState.enabled;
      // once the cache is full, further business transactions share one overflow entry
      if(((BoundedMap)this.businessTransactions.get()).size() > MAX_CACHE_SIZE) {
         name = STRINGS[5];
         type = TransactionDefaults.getInstance().getDefaultBusinessTransactionType();
      }

      if(type == null) {
         type = TransactionDefaults.getInstance().getDefaultBusinessTransactionType();
      }

      // The key is the name followed by the type's string form. If the default type is also null,
      // the key is just the name. For example, a name with a null default type has the same key as
      // that name alone.
      String key = name + (type != null ? type.toString() : "");
      BusinessTransactionStats stats = (BusinessTransactionStats)((BoundedMap)this.businessTransactions.get()).get(key);
      // A new entry starts with the count unchanged unless the agent is enabled. An existing entry
      // is always incremented.
      if(stats == null) {
         stats = new BusinessTransactionStats(name, type);
         ((BoundedMap)this.businessTransactions.get()).put(key, stats);
         if(stateEnabled) {
            stats.increment();
         }
      } else {
         stats.increment();
      }

      if(log.isDebugEnabled()) {
         log.debug(STRINGS[7] + key + STRINGS[4] + stats.getCount() + "");
      }

      TransactionRegistry registry = TransactionMonitorService4.getTransactionMonitor().getTransactionRegistry();
      TransactionEntryPointType entryPointType = TransactionDefaults.getInstance().getDefaultEntryPointType();
      // The registry call is made with the same arguments up to twice before falling back. None of
      // these calls use name; each passes the same constant and the default entry point type.
      MonitoredTransaction transaction = registry.createTransaction(STRINGS[6], entryPointType, null);
      if(transaction == null) {
         transaction = registry.createTransaction(STRINGS[6], entryPointType, null);
         if(transaction == null) {
            // With createIfMissing set and the agent disabled, the scoped transaction is returned
            // even if it is null. With the agent enabled, the scoped result is overwritten by
            // createTransactionWithMetrics.
            if(createIfMissing) {
               transaction = registry.createScopedTransaction(STRINGS[6], null, entryPointType, type, this, TransactionMonitorService4.getComponentId());
               if(!stateEnabled) {
                  return transaction;
               }
            }

            transaction = registry.createTransactionWithMetrics(STRINGS[6], null, entryPointType, type, this, TransactionMonitorService4.getComponentId());
         }
      }

      return transaction;
   }

   protected long getSkewAdjustedTime() {
      // Converts the local clock reading into server time using the skew handler taken from the
      // config channel at construction.
      return this.skewHandler.toServerTime(Clock.currentTimeMillis());
   }

   /**
    * The static accessors below take the cache as an argument and read or write its private state
    * directly, without synchronization.
    */
   static ValueHolder getBusinessTransactions(TransactionMetricsCache cache) {
      return cache.businessTransactions;
   }

   static Logger getLog() {
      return log;
   }

   static long getLastRefreshTime(TransactionMetricsCache cache) {
      return cache.lastRefreshTime;
   }

   static CommonServices getClock(TransactionMetricsCache cache) {
      return cache.clock;
   }

   /**
    * Returns the value just stored, so a caller can assign and use it in one expression.
    */
   static long setLastRefreshTime(TransactionMetricsCache cache, long time) {
      cache.lastRefreshTime = time;
      return time;
   }

   static ValueHolder getExitCalls(TransactionMetricsCache cache) {
      return cache.exitCalls;
   }

   private static char[] toChars(String s) {
      char[] chars = s.toCharArray();
      if(chars.length < 2) {
         chars[0] ^= 0x1a;
      }

      return chars;
   }

   // Decodes the obfuscated string constants.
   private static String decode(char[] chars) {
      // Each char is XORed in place with one of five constants, chosen by its index modulo 5, so
      // the caller's array is changed. The result is interned, so equal strings share one
      // instance.
      int length = chars.length;
      for(int i = 0; i < length; i++) {
         int key;
         switch(i % 5) {
            case 0:
               key = 49;
               break;
            case 1:
               key = 119;
               break;
            case 2:
               key = 38;
               break;
            case 3:
               key = 114;
               break;
            default:
               key = 26;
               break;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      return new String(chars).intern();
   }
}
