package com.fenvetra.ee.agent.util.reflect;

/**
 * Parameter type lists for reflective method lookups.
 */
public final class ReflectionFlags {

    public static final Class<?>[] STRING_PARAM = { String.class };

    public static final Class<?>[] STRING_STRING_PARAMS = { String.class, String.class };

    public static final Class<?>[] STRING_OBJECT_PARAMS = { String.class, Object.class };

    public static final Class<?>[] INT_PARAM_TYPES = { int.class };

    public static final Class<?>[] BOOLEAN_PARAM = { boolean.class };

    public static final Class<?>[] CLASS_PARAM_TYPES = { Class.class };

    private ReflectionFlags() {
    }
}
