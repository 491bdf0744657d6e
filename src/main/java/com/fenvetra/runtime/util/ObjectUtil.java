package com.fenvetra.runtime.util;

/**
 * Checks on objects.
 */
public final class ObjectUtil {

    private ObjectUtil() {
    }

    /**
     * @return the value
     * @throws NullPointerException if the value is null
     */
    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
