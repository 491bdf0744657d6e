package com.fenvetra.protocol.agent.util;

/**
 * Marks the current thread as running a transaction that is being debugged.
 */
public final class DebugSession {

    private static final ThreadLocal<Boolean> ACTIVE = new ThreadLocal<Boolean>();

    private DebugSession() {
    }

    public static void begin() {
        ACTIVE.set(Boolean.TRUE);
    }

    public static void end() {
        ACTIVE.remove();
    }
}
