/*
 * Runs as a scheduled Task over an ExpiringCache's key set, evicting each entry whose age exceeds
 * the cache's expiry interval.
 */
package com.fenvetra.ee.util.collections;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.javaspecific.Task;

import java.util.Set;

class ExpiryTask implements Task {
  final ExpiringCache cache;

  ExpiryTask(final ExpiringCache cache) {
    this.cache = cache;
  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public void run() {
    boolean stop = AgentState.stopIteration;
    final Set expirySet = cache.map.keySet();
    final long now = System.currentTimeMillis();
    final Set<CacheKey> cacheKeys = expirySet;
    // evict every entry whose key was created longer ago than the expiry interval
    for (CacheKey key : cacheKeys) {
      // With an interval of 60000 ms, a key stamped 60001 ms before now is evicted, while one
      // exactly 60000 ms old stays until a later run.
      if ((now - key.timestamp) > cache.expiryInterval) {
        cache.evict(key.key);
      }
      if (stop) {
         break;
      }
    }
  }
}
