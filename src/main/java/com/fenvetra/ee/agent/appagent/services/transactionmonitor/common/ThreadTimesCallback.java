package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import java.util.function.Consumer;

/**
 * Takes the thread times that the clock collects (blocked, waiting and CPU time of the current
 * thread, in that order) into the array it was given, as far as the array reaches.
 */
class ThreadTimesCallback implements Consumer<long[]> {
    private final long[] times;

    ThreadTimesCallback(long[] times) {
        this.times = times;
    }

    public void accept(long[] collected) {
        System.arraycopy(collected, 0, times, 0, Math.min(collected.length, times.length));
    }
}
