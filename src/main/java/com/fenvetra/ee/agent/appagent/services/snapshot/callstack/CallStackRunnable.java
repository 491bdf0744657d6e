/*
 * Each time this scheduled task runs, it clears the event counter of the CallStackSnapshotter it
 * was built with.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.callstack;

import com.fenvetra.ee.util.javaspecific.Task;

class CallStackRunnable implements Task {
    private final CallStackSnapshotter target;

    CallStackRunnable(CallStackSnapshotter stack) {
        target = stack;
    }

    public void run() {
        CallStackSnapshotter.clearEventCounterOf(target);
    }
}
