package com.fenvetra.ee.util.memory;

/**
 * The memory figures that go with a measured object or process; the monitors pass it along to
 * the reports they build.
 */
public class MemoryStats {
}
