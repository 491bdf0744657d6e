package com.fenvetra.ee.util.memory;

import java.lang.instrument.Instrumentation;

import com.fenvetra.ee.util.logging.ActivityLogger;

/**
 * Holds the memory calculator of a memory monitor, made once from its settings.
 */
public class MemoryCalculatorHolder {

    private final MemoryCalculator calculator;

    public MemoryCalculatorHolder(Instrumentation instrumentation, ActivityLogger log,
            MemoryCalculatorFactory.CalculatorType type, MemoryLogWriter logWriter, MemoryProvider memoryProvider) {
        this.calculator = new MemoryCalculatorBuilder(instrumentation, log, type, logWriter, memoryProvider).build();
    }

    public MemoryCalculator getCalculator() {
        return calculator;
    }
}
