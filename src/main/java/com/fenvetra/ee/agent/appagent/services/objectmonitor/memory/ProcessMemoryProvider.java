package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory;

import com.fenvetra.ee.util.memory.MemoryProvider;
import com.fenvetra.ee.util.memory.MemoryStats;

/**
 * The memory figures of the monitored process, handed to the memory monitor's calculator.
 */
public class ProcessMemoryProvider implements MemoryProvider {

    private final MemoryStats stats;

    public ProcessMemoryProvider(MemoryStats stats) {
        this.stats = stats;
    }
}
