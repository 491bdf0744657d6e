/*
 * Shared long constants, each 5, inherited by OperationRecord and its subclasses.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.operations;

public abstract class OperationDefaults {
    public static final long DEFAULT_GRACE = 5L;
    public static final long DEFAULT_RETRY = 5L;
    public static final long DEFAULT_LIMIT = 5L;
}
