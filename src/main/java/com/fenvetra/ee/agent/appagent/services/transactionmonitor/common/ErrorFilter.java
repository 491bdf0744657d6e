package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the agent's own failures inside an interceptor from flooding the log: the first failure
 * of each kind (the class of the throwable) is reported at error level, later ones of that kind
 * only when debug logging is on.
 */
public class ErrorFilter {
    private static final Map<Class<?>, Boolean> reported = new ConcurrentHashMap<Class<?>, Boolean>();

    private ErrorFilter() {
    }

    /** Whether this failure is the first of its kind and so is to be logged at error level. */
    public static boolean isReportable(Throwable t) {
        return t != null && reported.putIfAbsent(t.getClass(), Boolean.TRUE) == null;
    }
}
