package com.fenvetra.ee.agent.util.reflect;

import java.security.PrivilegedExceptionAction;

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

    /** A static method that runs a privileged action (as a server's security helper has). */
    public static final Class<?>[] ACTION_PARAM_TYPES = { PrivilegedExceptionAction.class };

    private ReflectionFlags() {
    }
}
