package com.fenvetra.ee.agent.appagent.services.agentdiagnostics.safety;

import org.apache.log4j.Logger;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The error sink where classes can't be retransformed: an interceptor (by transformation id) that
 * failed is logged once until the pending errors are flushed; its instrumentation stays in place.
 */
class PlainErrorSink extends SafetyAccessBase {
    private static final Logger log = Logger.getLogger(PlainErrorSink.class);

    private final Set<Integer> pending = ConcurrentHashMap.newKeySet();

    public void report(String className, String methodName, int id) {
        logOnce(className, methodName, id);
    }

    /** Logs the failure of an id that has not failed since the last flush; whether it did. */
    protected boolean logOnce(String className, String methodName, int id) {
        if (!pending.add(id)) {
            return false;
        }
        log.warn("Interceptor " + id + " failed in " + className + "." + methodName);
        return true;
    }

    /** Flushes out the pending errors: each id is reported again when it fails again. */
    public void flush() {
        pending.clear();
    }

    public void clearState() {
        flush();
    }

    public void reset() {
        clearState();
    }
}
