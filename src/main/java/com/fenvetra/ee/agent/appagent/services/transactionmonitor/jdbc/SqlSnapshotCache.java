/*
 * Caches per-statement data for SQL snapshots in three maps keyed by the statement object: SQL
 * text, bound parameters and StatementMetrics. put registers SQL until the capacity is exceeded
 * and after that only records an overflow. setParameter fills a parameter array sized from the
 * SQL. flushParameters moves those values into the metrics as one batch, and addSql records an
 * execution. Managed instances use identity-keyed concurrent caches, a 5-second cleanup task and a
 * transaction-monitor observer, while unmanaged ones use bounded LRU maps with no task. reset
 * clears everything and cancels the task.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.BoundedLruMap;
import com.fenvetra.protocol.agent.util.CacheBuilder;
import com.fenvetra.protocol.agent.util.CachedBoundedMap;
import com.fenvetra.protocol.agent.util.BoundedCache;
import com.fenvetra.ee.util.collections.ConcurrentKeyMap;
import com.fenvetra.ee.util.collections.ConcurrentReferenceHashMap;
import com.fenvetra.ee.util.collections.bounded.BoundsPolicy;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.sql.SqlNormalizer;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.EnumSet;
import java.util.Map;

class SqlSnapshotCache {
   private static Logger logger;
   /**
    * logOverflow compares against the literal 5 rather than this constant.
    */
   public static final int MAX_LOG_COUNT = 5;
   /**
    * Counts overflow messages over the instance's life; clearAll does not reset it, so at most
    * five are ever logged.
    */
   private final AtomicCounter overflowLock = new AtomicCounter();
   /**
    * Selects the map implementations, the capacity source and how size() is read.
    */
   private final boolean managed;
   private final ScheduledTask cleanupTask;
   private final Map<Object, String> sqlByKey;
   private Map<Object, Object[]> parametersByKey;
   private final Map<Object, StatementMetrics> statsByKey;
   /**
    * Set by the first rejected put and cleared only by clearAll.
    */
   private boolean overflowed;
   private static final String[] encodedStrings;

   SqlSnapshotCache(boolean managed) {
      this.managed = managed;
      if (managed) {
         // Maps get twice the global limit while put enforces the single limit, which leaves room,
         // e.g. global size 100 gives maps of 200 but rejects puts once size exceeds 100.
         int capacity = TransactionMonitorService4.getTransactionMonitor().getMaxPreparedStatementGlobalCacheSize() * 2;
         // Identity comparison keeps two distinct statement objects apart even if they are
         // equal().
         this.sqlByKey = (new CacheBuilder()).withOptions(EnumSet.of(ConcurrentReferenceHashMap.Option.IDENTITY_COMPARISONS)).withCapacity(capacity).withGroupName(encodedStrings[21]).withName(encodedStrings[20]).build();
         this.parametersByKey = (new CacheBuilder()).withOptions(EnumSet.of(ConcurrentReferenceHashMap.Option.IDENTITY_COMPARISONS)).withCapacity(capacity).withGroupName(encodedStrings[21]).withName(encodedStrings[19]).build();
         this.statsByKey = (new CacheBuilder()).withOptions(EnumSet.of(ConcurrentReferenceHashMap.Option.IDENTITY_COMPARISONS)).withCapacity(capacity).withGroupName(encodedStrings[21]).withName(encodedStrings[22]).build();
         // First run after 5 seconds, then every 5 seconds.
         this.cleanupTask = AgentConfiguration.getScheduler().schedule(new CacheCleanupTask(this), 5L, 5L, AgentTimeUnit.SECONDS);
         // Must follow map creation because the observer receives the three maps.
         this.registerCleanup();
      } else {
         if (TransactionMonitorService4.getTransactionMonitor().isLocalOnlySQLCache()) {
            // The local-only variant puts a CachedBoundedMap with a BoundedCache of 200 over the
            // bound; both variants only warn when the bound is exceeded.
            this.sqlByKey = new CachedBoundedMap(new BoundedCache(200), SnapshotService2.exitPointLimit * 2, BoundsPolicy.WARN_IF_BOUND_EXCEEDED, encodedStrings[21], encodedStrings[20]);
         } else {
            this.sqlByKey = new BoundedLruMap(SnapshotService2.exitPointLimit * 2, BoundsPolicy.WARN_IF_BOUND_EXCEEDED, encodedStrings[21], encodedStrings[20]);
         }

         this.parametersByKey = new BoundedLruMap(SnapshotService2.exitPointLimit * 2, BoundsPolicy.WARN_IF_BOUND_EXCEEDED, encodedStrings[21], encodedStrings[19]);
         this.statsByKey = new BoundedLruMap(SnapshotService2.exitPointLimit * 2, BoundsPolicy.WARN_IF_BOUND_EXCEEDED, encodedStrings[21], encodedStrings[22]);
         this.cleanupTask = null;
      }

   }

   public boolean isOverflowed() {
      return this.overflowed;
   }

   void clearAll() {
      this.sqlByKey.clear();
      this.parametersByKey.clear();
      this.statsByKey.clear();
      this.overflowed = false;
   }

   private int getCapacity() {
      return this.managed ? TransactionMonitorService4.getTransactionMonitor().getMaxPreparedStatementGlobalCacheSize() : SnapshotService2.exitPointLimit;
   }

   int size() {
      // Managed maps are read through ConcurrentKeyMap's size.
      return this.managed ? ((ConcurrentKeyMap)(Object)this.sqlByKey).size() : this.sqlByKey.size();
   }

   void put(Object key, String sql) {
      // The check runs before insertion, so with capacity 100 the map can reach 101 entries; after
      // that every put is refused, even for a key already present.
      if (this.size() > this.getCapacity()) {
         this.logOverflow();
      } else {
         this.sqlByKey.put(key, sql);
         if (logger.isTraceEnabled()) {
            logger.trace(encodedStrings[18] + sql + encodedStrings[1] + encodedStrings[17] + System.identityHashCode(key) + encodedStrings[2]);
         }
      }

   }

   private void logOverflow() {
      int flag = AgentState.flowState;
      this.overflowed = true;
      // Checking get() first stops the counter from growing forever, and the incremented value
      // guards against races: two threads seeing 4 get 5 and 6, and only the first logs.
      if (this.overflowLock.get() < 5 && this.overflowLock.incrementAndGet() <= 5) {
         // The prefix tells managed and unmanaged caches apart in the log.
         String prefix = this.managed ? encodedStrings[11] : encodedStrings[15];
         TransactionContext3 context = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();
         if (context != null) {
            logger.info(prefix + encodedStrings[14] + context);
            if (flag == 0) {
               return;
            }
         }

         if (TransactionMonitorService4.getTransactionMonitor().getCurrentRequest() != null) {
            logger.info(prefix + encodedStrings[13] + context);
            if (flag == 0) {
               return;
            }
         }

         logger.info(prefix + encodedStrings[12]);
      }

   }

   void remove(Object key) {
      // The removed SQL is used only for the trace message.
      String sql = this.sqlByKey.remove(key);
      if (logger.isTraceEnabled()) {
         logger.trace(encodedStrings[23] + System.identityHashCode(key) + encodedStrings[1] + encodedStrings[24] + sql + encodedStrings[6]);
      }

      // Parameters and metrics are dropped along with the SQL so that no orphan entries stay for
      // the key.
      this.parametersByKey.remove(key);
      this.statsByKey.remove(key);
   }

   String get(Object key) {
      String sql = this.sqlByKey.get(key);
      if (logger.isTraceEnabled()) {
         logger.trace(encodedStrings[4] + sql + encodedStrings[1] + encodedStrings[5] + System.identityHashCode(key) + encodedStrings[6]);
      }

      return sql;
   }

   void setParameter(Object key, Integer statementIndex, Object parameter) {
      String sql = this.sqlByKey.get(key);
      // Parameters are kept only for keys whose SQL was registered by put.
      if (sql != null) {
         Object[] parameters = this.parametersByKey.get(key);
         if (null == parameters) {
            // Created lazily on the first parameter, with one slot per placeholder counted in the
            // SQL.
            parameters = new Object[SqlBinder.countParameters(sql)];
            this.parametersByKey.put(key, parameters);
         }

         // JDBC indexes start at 1: with three placeholders, index 3 goes to slot 2 and index 4 is
         // silently dropped.
         int index = statementIndex - 1;
         if (index >= 0 && index < parameters.length) {
            parameters[index] = parameter;
            if (logger.isTraceEnabled()) {
               logger.trace(encodedStrings[8] + System.identityHashCode(key) + encodedStrings[1] + encodedStrings[7] + StringUtils.arrayToString(parameters) + encodedStrings[2]);
            }

         }
      }
   }

   Object[] getParameters(Object key) {
      // Returns the live array, so callers see later setParameter writes and the nulling done by
      // flushParameters.
      Object[] parameters = this.parametersByKey.get(key);
      return parameters;
   }

   /**
    * Creates metrics on first use, and returns null once any of the three counts reaches
    * tracedEntryLimit, so callers stop recording.
    */
   private StatementMetrics getOrCreateStats(Object key, boolean isStatement) {
      StatementMetrics stats = this.statsByKey.get(key);
      if (stats == null) {
         stats = new StatementMetrics(isStatement);
         this.statsByKey.put(key, stats);
         if (AgentState.flowState == 0) {
            return stats;
         }
      }

      // For example, with a limit of 20, the twentieth recorded execution marks the limit and
      // every later call gets null.
      if (stats.getEntryCount() >= SnapshotService2.tracedEntryLimit || stats.getBatchSize() >= SnapshotService2.tracedEntryLimit || stats.getExecutions() >= SnapshotService2.tracedEntryLimit) {
         stats.markLimitReached();
         return null;
      }

      return stats;
   }

   void addSql(Object key, String sql) {
      StatementMetrics stats = this.getOrCreateStats(key, true);
      if (stats != null) {
         // Unless raw SQL is enabled, literals are normalized out and the metrics are flagged as
         // normalized.
         if (!BindVariableSupport.isRawSqlEnabled()) {
            sql = (new SqlNormalizer(sql)).getNormalizedSql();
            stats.markNormalized();
         }

         stats.recordExecution(sql);
         if (logger.isTraceEnabled()) {
            logger.trace(encodedStrings[0] + sql + encodedStrings[1] + encodedStrings[3] + System.identityHashCode(key) + encodedStrings[2]);
         }

      }
   }

   void flushParameters(Object key) {
      int flag = AgentState.flowState;
      String sql = this.sqlByKey.get(key);
      if (sql != null) {
         StatementMetrics stats = this.getOrCreateStats(key, false);
         if (stats != null) {
            Object[] parameters = this.parametersByKey.get(key);
            if (null != parameters) {
               // Values are copied into a fresh array and the originals are nulled, so the array
               // can be reused for the next batch without carrying old values.
               Object[] copy = new Object[parameters.length];
               int i = 0;

               while(i < parameters.length) {
                  copy[i] = parameters[i];
                  parameters[i] = null;
                  ++i;
                  if (flag != 0) {
                     break;
                  }
               }

               stats.addBatch(sql, copy);
               if (flag != 0) {
                  stats.recordExecution(sql);
               }
            } else {
               // With no parameters set, the SQL is recorded as a plain execution.
               stats.recordExecution(sql);
            }

            if (logger.isTraceEnabled()) {
               logger.trace(encodedStrings[0] + sql + encodedStrings[9] + StringUtils.arrayToString(parameters) + encodedStrings[1] + encodedStrings[10] + System.identityHashCode(key) + encodedStrings[2]);
            }

         }
      }
   }

   StatementMetrics getStats(Object key) {
      StatementMetrics stats = this.statsByKey.get(key);
      if (logger.isTraceEnabled()) {
         logger.trace(encodedStrings[16] + stats + encodedStrings[1] + encodedStrings[5] + System.identityHashCode(key) + "");
      }

      return stats;
   }

   /**
    * Keeps the SQL entry, so the statement can still collect parameters and new metrics.
    */
   void removeEntry(Object key) {
      this.statsByKey.remove(key);
      this.removeParameters(key);
   }

   void removeParameters(Object key) {
      this.parametersByKey.remove(key);
   }

   void reset() {
      this.clearAll();
      if (this.cleanupTask != null) {
         // cancel(false) lets a cleanup run already in progress finish; unmanaged instances have
         // no task.
         this.cleanupTask.cancel(false);
      }

   }

   private void registerCleanup() {
      TransactionMonitorService4.getTransactionMonitor().addObserver(new CacheEvictionObserver(this.sqlByKey, this.statsByKey, this.parametersByKey));
   }

   /**
    * Returns the live field rather than a copy, as do the two accessors below.
    */
   static Map getSqlMap(SqlSnapshotCache snapshotCache) {
      return snapshotCache.sqlByKey;
   }

   static Map getParametersMap(SqlSnapshotCache snapshotCache) {
      return snapshotCache.parametersByKey;
   }

   static Map getStatsMap(SqlSnapshotCache snapshotCache) {
      return snapshotCache.statsByKey;
   }

   private static char[] toXorChars(String orginalString) {
      char[] chars = orginalString.toCharArray();
      if (chars.length < 2) {
         chars[0] ^= 0xa;
      }
      return chars;
   }

   // XOR-decodes an obfuscated string constant
   private static String decode(final char[] encodedStringChars) {
      for(int i = encodedStringChars.length; i > 0; encodedStringChars[i] ^= (i % 5 != 4 ? (i % 5 != 3 ? (i % 5 != 2 ? (i % 5 != 1 ? 107 : 59) : 80) : 113) : 10)) {
         --i;
      }

      return (new String(encodedStringChars)).intern();
   }

   static {
      // The logger is assigned in this block, before encodedStrings, whose entries 19 to 22 name
      // the caches and their group while the rest build log messages.
      logger = Logger.getLogger(decode(toXorChars("")));
      encodedStrings = new String[]{decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars(""))};
   }
}
