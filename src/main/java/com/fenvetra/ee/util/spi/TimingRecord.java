package com.fenvetra.ee.util.spi;

/**
 * One timing entry of a sampled call stack.
 */
public interface TimingRecord {
}
