package com.fenvetra.ee.util.memory;

import java.lang.instrument.Instrumentation;

import com.fenvetra.ee.util.logging.ActivityLogger;

/**
 * Makes the memory calculator of a type.
 */
public final class MemoryCalculatorFactory {

    /** The kinds of memory calculator. */
    public enum CalculatorType {
        /** Deep measurement that honours ignored and included class names. */
        ADVANCED
    }

    private MemoryCalculatorFactory() {
    }

    static MemoryCalculator create(CalculatorType type, Instrumentation instrumentation, ActivityLogger log,
            MemoryLogWriter logWriter) {
        switch (type) {
        case ADVANCED:
        default:
            return new FilteringMemoryCalculator(instrumentation, log, logWriter);
        }
    }
}
