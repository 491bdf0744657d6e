package com.fenvetra.ee.util.memory;

import java.lang.instrument.Instrumentation;

import com.fenvetra.ee.util.logging.ActivityLogger;

/**
 * Puts a memory calculator together from the JVM's Instrumentation, the log, its type and the
 * memory log it writes to (none where null).
 */
public class MemoryCalculatorBuilder {

    private final Instrumentation instrumentation;
    private final ActivityLogger log;
    private final MemoryCalculatorFactory.CalculatorType type;
    private final MemoryLogWriter logWriter;

    public MemoryCalculatorBuilder(Instrumentation instrumentation, ActivityLogger log,
            MemoryCalculatorFactory.CalculatorType type, MemoryLogWriter logWriter, MemoryProvider memoryProvider) {
        this.instrumentation = instrumentation;
        this.log = log;
        this.type = type;
        this.logWriter = logWriter;
    }

    public MemoryCalculator build() {
        return MemoryCalculatorFactory.create(type, instrumentation, log, logWriter);
    }
}
