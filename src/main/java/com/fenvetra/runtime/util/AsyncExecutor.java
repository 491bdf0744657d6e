package com.fenvetra.runtime.util;

/**
 * Runs work off the caller's thread, each task on a daemon thread of its own.
 */
public final class AsyncExecutor {

    private AsyncExecutor() {
    }

    public static void execute(Runnable task) {
        Thread thread = new Thread(task, task.getClass().getSimpleName());
        thread.setDaemon(true);
        thread.start();
    }
}
