/*
 * Base class for subclasses that read fields and call methods on objects by name, passing the work
 * to ReflectionUtil. A subclass names its target class once in the constructor, and accepts then
 * tests whether an object is that class or a subtype.
 */
package com.fenvetra.runtime.util;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;

public abstract class TypedReflector<T>
{
    private final Class<?> type;

    protected TypedReflector(Class<T> type)
    {
        this.type = type;
    }

    /**
     * Throws NullPointerException for a null target, because getClass is called on it before any
     * check.
     */
    protected boolean accepts(Object target)
    {
        return type.isAssignableFrom(target.getClass());
    }

    /**
     * The cast to T is unchecked, so a field of the wrong type fails only where the caller assigns
     * the result, as a ClassCastException.
     */
    protected static <T> T getValue(java.lang.Object instance, java.lang.String fieldName) throws ReflectionException
    {
        return (T) ReflectionUtil.getFieldValue(instance, fieldName);
    }

    /**
     * The params and args arrays are passed straight to ReflectionUtil, and the result gets the
     * same unchecked cast as getValue.
     */
    protected static <T> T invoke(java.lang.Object object, java.lang.String methodName, java.lang.Class[] params, java.lang.Object[] args) throws ReflectionException
    {
        return (T) ReflectionUtil.invokeMethod(object, methodName, params, args);
    }
}
