/*
 * Wraps a cache key with its creation time and owning cache; equality and hashing use only the
 * wrapped key, so a fresh CacheKey built for a lookup matches the stored one whatever its
 * timestamp.
 */
package com.fenvetra.ee.util.collections;

class CacheKey {
  long timestamp;
  Object key;
  final ExpiringCache owner;

  CacheKey(final ExpiringCache owner, final Object key) {
    this.owner = owner;
    this.key = key;
    this.timestamp = System.currentTimeMillis();
  }

  @SuppressWarnings("RedundantIfStatement")
  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }

    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    final CacheKey cacheKey = (CacheKey)o;

    if (key != null ? !key.equals(cacheKey.key) : cacheKey.key != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }
}
