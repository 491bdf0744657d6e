package com.fenvetra.protocol.agent.util;

import java.util.Arrays;

/**
 * Keeps the most recent values given to an estimator, for its debug output.
 */
public class ValueRecorder {

    private static final int SIZE = 64;

    private final double[] recent = new double[SIZE];

    private int next;

    private boolean wrapped;

    public synchronized void record(double value) {
        recent[next++] = value;
        if (next == SIZE) {
            next = 0;
            wrapped = true;
        }
    }

    public synchronized String toString() {
        return Arrays.toString(wrapped ? recent : Arrays.copyOf(recent, next));
    }
}
