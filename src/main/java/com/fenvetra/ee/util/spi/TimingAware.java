package com.fenvetra.ee.util.spi;

/**
 * Marks samples that carry timings of a call stack.
 */
public interface TimingAware {
}
