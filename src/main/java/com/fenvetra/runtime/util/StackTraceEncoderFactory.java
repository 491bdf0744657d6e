package com.fenvetra.runtime.util;

/**
 * Hands out the encoder for the stack traces that errors report.
 */
public final class StackTraceEncoderFactory {

    private StackTraceEncoderFactory() {
    }

    public static StackTraceEncoder create() {
        return new StackTraceEncoder();
    }
}
