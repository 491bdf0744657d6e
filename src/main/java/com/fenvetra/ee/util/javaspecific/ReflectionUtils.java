package com.fenvetra.ee.util.javaspecific;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reflection the agent does on its own classes.
 */
public final class ReflectionUtils {

    private ReflectionUtils() {
    }

    /** The fields the class declares itself, in declaration order. */
    public static List<Field> getFields(Class<?> type) {
        return new ArrayList<Field>(Arrays.asList(type.getDeclaredFields()));
    }
}
