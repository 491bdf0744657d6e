package com.fenvetra.ee.util.memory;

/**
 * The source of the process's memory figures that the memory calculator works alongside.
 */
public interface MemoryProvider {
}
