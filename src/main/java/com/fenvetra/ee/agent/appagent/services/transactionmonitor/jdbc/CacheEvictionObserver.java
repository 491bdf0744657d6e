package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Registered with the transaction monitor by a managed {@link SqlSnapshotCache}: a statement the monitor reports
 * as evicted is removed from the cache's SQL, statistics and parameter maps.
 */
final class CacheEvictionObserver implements Observer {
   private final Map<Object, String> sqlByKey;
   private final Map<Object, StatementMetrics> statsByKey;
   private final Map<Object, Object[]> parametersByKey;

   CacheEvictionObserver(Map<Object, String> sqlByKey, Map<Object, StatementMetrics> statsByKey,
         Map<Object, Object[]> parametersByKey) {
      this.sqlByKey = sqlByKey;
      this.statsByKey = statsByKey;
      this.parametersByKey = parametersByKey;
   }

   public void update(Observable observable, Object evictedKey) {
      if (evictedKey == null) {
         return;
      }
      sqlByKey.remove(evictedKey);
      statsByKey.remove(evictedKey);
      parametersByKey.remove(evictedKey);
   }
}
