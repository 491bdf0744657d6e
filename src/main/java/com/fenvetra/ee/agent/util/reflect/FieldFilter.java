package com.fenvetra.ee.agent.util.reflect;

/**
 * Tells a field search ({@link FieldReflector#findValue}) which objects it is looking for.
 */
public interface FieldFilter {

    /** Whether an object of the class is what the search looks for. */
    boolean isClassRegistered(Class c);
}
