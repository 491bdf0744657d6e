/*
 * Stores values in a concurrent map under CacheKey wrappers stamped with their insertion time, and
 * on construction asks the scheduler to run an ExpiryTask periodically to evict old entries. Every
 * public method wraps the caller's key in a new CacheKey and delegates to the map; because
 * CacheKey equality ignores the timestamp, the new wrapper finds the stored entry.
 */
package com.fenvetra.ee.util.collections;

import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.Scheduler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ExpiringCache<K, V> {
  Map<CacheKey, V> map = null;
  long expiryInterval;

  public ExpiringCache(final Scheduler scheduler,
                       final long initialDelay,
                       final long interval) {
    map = new ConcurrentHashMap<CacheKey, V>();
    scheduleCleanup(scheduler, initialDelay, interval);
  }

  public ExpiringCache(final Scheduler scheduler,
                       final long initialDelay,
                       final long interval,
                       final int initialCapacity) {
    map = new ConcurrentHashMap<CacheKey, V>(initialCapacity);
    scheduleCleanup(scheduler, initialDelay, interval);
  }

  private void scheduleCleanup(final Scheduler scheduler,
                               final long initialDelay,
                               final long interval) {
    // The cleanup period also serves as the maximum age, in milliseconds, that ExpiryTask compares
    // each entry against.
    this.expiryInterval = interval;
    scheduler.schedule(new ExpiryTask(this), initialDelay, interval,
                   AgentTimeUnit.MILLISECONDS);
  }

  public V put(final K key, final V value) {
    // Overwriting an existing key keeps the map's original CacheKey, so the entry's age is not
    // reset.
    return map.put(new CacheKey(this, key), value);
  }

  public V get(final K key) {
    return map.get(new CacheKey(this, key));
  }

  public int size() {
    return map.size();
  }

  public V remove(final K key) {
    return map.remove(new CacheKey(this, key));
  }

  public V evict(final K key) {
    return remove(key);
  }

  public void clear() {
    map.clear();
  }
}
