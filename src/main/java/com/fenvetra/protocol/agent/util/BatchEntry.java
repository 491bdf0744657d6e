package com.fenvetra.protocol.agent.util;

/**
 * A mutable int counter; equal to any other entry holding the same value, so it also serves as a map key.
 */
public class BatchEntry {

    private volatile int value;

    public BatchEntry(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public synchronized int increment() {
        return ++value;
    }

    public int hashCode() {
        return value;
    }

    public boolean equals(Object o) {
        return o instanceof BatchEntry && ((BatchEntry) o).value == value;
    }

    public String toString() {
        return String.valueOf(value);
    }
}
