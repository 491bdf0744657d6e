package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

/**
 * Holds per thread which variant of the library the exit call cache found, unknown at first.
 */
final class IntThreadLocal extends ThreadLocal<Integer> {
    @Override
    protected Integer initialValue() {
        return ExitCallCache.UNKNOWN;
    }
}
