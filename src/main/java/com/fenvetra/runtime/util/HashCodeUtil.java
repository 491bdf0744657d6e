package com.fenvetra.runtime.util;

import java.util.Arrays;

/**
 * Hash codes of value objects.
 */
public final class HashCodeUtil {

    private HashCodeUtil() {
    }

    /** @return a hash code of the values, any of which may be null */
    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}
