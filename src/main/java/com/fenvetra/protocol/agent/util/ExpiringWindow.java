package com.fenvetra.protocol.agent.util;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.Scheduler;

/**
 * The times of the events seen within a sliding window, up to a capacity; a scheduled task drops
 * the events older than the window.
 */
public class ExpiringWindow {

    private final int capacity;

    private final ConcurrentLinkedQueue<Long> events = new ConcurrentLinkedQueue<Long>();

    public ExpiringWindow(int capacity) {
        this.capacity = capacity;
    }

    public void start(Scheduler scheduler, final int windowMillis) {
        scheduler.schedule(new Runnable() {
            public void run() {
                long oldest = System.currentTimeMillis() - windowMillis;
                for (Iterator<Long> it = events.iterator(); it.hasNext(); ) {
                    if (it.next().longValue() < oldest) {
                        it.remove();
                    }
                }
            }
        }, windowMillis, windowMillis, AgentTimeUnit.MILLISECONDS);
    }

    public boolean isFull() {
        return events.size() >= capacity;
    }

    public int size() {
        return events.size();
    }
}
