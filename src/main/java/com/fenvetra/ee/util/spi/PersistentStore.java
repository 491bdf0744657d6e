package com.fenvetra.ee.util.spi;

/**
 * Storage that keeps a request's data across restarts.
 */
public interface PersistentStore {
}
