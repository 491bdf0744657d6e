package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

/**
 * When an async exit call started, as wall clock milliseconds and, where the exit point type
 * is timed in nanoseconds, the nano clock (else 0): the two start times a TransactionNode takes.
 */
public class ExitPointStartTimes {

    private final long millisTime;

    private final long nanoTime;

    public ExitPointStartTimes(long millisTime, long nanoTime) {
        this.millisTime = millisTime;
        this.nanoTime = nanoTime;
    }
}
