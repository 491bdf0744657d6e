package com.fenvetra.ee.util.spi;

/**
 * The handle of a task given to a {@link Scheduler}.
 */
public interface ScheduledTask {

    boolean cancel(boolean mayInterruptIfRunning);

    boolean isDone();

    /**
     * Waits up to the timeout in milliseconds for the task to finish.
     *
     * @return the task's result, or null if it has none
     */
    Object get(long timeoutMillis) throws Exception;

    /**
     * Cancels the task and waits up to the timeout in milliseconds for a running execution to end.
     *
     * @return true if the task is no longer running
     */
    boolean cancelAndWait(long timeoutMillis);

    /** Pauses (false) or resumes (true) the periodic runs of the task without cancelling it. */
    void setActive(boolean active);
}
