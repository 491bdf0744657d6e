/*
 * Wraps an ExpiringWindow that the constructor starts on the given scheduler with the one-minute
 * period. isFull and size delegate to the window, and getWindow exposes it to callers directly.
 */
package com.fenvetra.ee.agent.appagent.services.agentdiagnostics.safety;

import com.fenvetra.protocol.agent.util.ExpiringWindow;
import com.fenvetra.ee.util.spi.Scheduler;

public class ThrottleWindow {
    //one minute window
    private static final int WINDOW_MS = 60 * 1000;
    //and a capacity of 1000 entries
    private static final int CAPACITY = 1000;

    //create window with our capacity
    private final ExpiringWindow window = new ExpiringWindow(CAPACITY);

    public ThrottleWindow(Scheduler scheduler) {
        window.start(scheduler, WINDOW_MS);
    }

    public boolean isFull() {
        return window.isFull();
    }

    public int size() {
        return window.size();
    }

    public ExpiringWindow getWindow() {
        return window;
    }
}
