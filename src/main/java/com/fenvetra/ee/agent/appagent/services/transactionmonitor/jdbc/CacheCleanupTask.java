package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.util.javaspecific.Task;

import java.util.ArrayList;
import java.util.Map;

/**
 * Runs every few seconds for a managed {@link SqlSnapshotCache}: the SQL map holds its statements weakly, so once a
 * statement is gone its parameters and statistics are dropped as well.
 */
final class CacheCleanupTask implements Task {
   private final SqlSnapshotCache cache;

   CacheCleanupTask(SqlSnapshotCache cache) {
      this.cache = cache;
   }

   public void run() {
      Map sqlMap = SqlSnapshotCache.getSqlMap(cache);
      removeOrphans(SqlSnapshotCache.getParametersMap(cache), sqlMap);
      removeOrphans(SqlSnapshotCache.getStatsMap(cache), sqlMap);
   }

   private static void removeOrphans(Map map, Map sqlMap) {
      for (Object key : new ArrayList<Object>(map.keySet())) {
         if (!sqlMap.containsKey(key)) {
            map.remove(key);
         }
      }
   }
}
