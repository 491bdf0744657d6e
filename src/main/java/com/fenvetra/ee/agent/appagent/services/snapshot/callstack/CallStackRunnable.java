package com.fenvetra.ee.agent.appagent.services.snapshot.callstack;

import com.fenvetra.ee.util.javaspecific.Task;

class CallStackRunnable implements Task {
    private final PeriodicCallStackTracker target;

    CallStackRunnable(PeriodicCallStackTracker stack) {
        target = stack;
    }

    public void run() {
        PeriodicCallStackTracker.tick(target);
    }
}
