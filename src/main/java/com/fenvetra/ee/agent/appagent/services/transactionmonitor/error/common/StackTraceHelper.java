package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common;

/**
 * How {@link StackTraceUtils} collects the frames of an error's stack trace.
 */
public class StackTraceHelper {

    public enum Mode {
        /** The root cause's frames up to the depth limit, and only the top frame of each wrapping throwable. */
        OPTIMIZED_FRAMES_MODE
    }
}
