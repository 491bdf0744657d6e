package com.fenvetra.runtime.util;

/**
 * Argument checks.
 */
public final class Checks {

    private Checks() {
    }

    /**
     * @return the value
     * @throws NullPointerException if the value is null
     */
    public static <T> T notNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
