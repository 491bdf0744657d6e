package com.fenvetra.ee.util.spi;

/**
 * Runs the agent's background tasks, once after a delay or periodically.
 */
public interface Scheduler {

    /** Runs the task once after the delay. */
    ScheduledTask schedule(Runnable task, long delay, AgentTimeUnit unit);

    /** Runs the task after the initial delay, then every period (the period counted from start to start). */
    ScheduledTask schedule(Runnable task, long initialDelay, long period, AgentTimeUnit unit);

    ScheduledTask scheduleAtFixedRate(Runnable task, long initialDelay, long period, AgentTimeUnit unit);

    /** Runs the task after the initial delay, then again each time the delay has passed after a run ended. */
    ScheduledTask scheduleWithFixedDelay(Runnable task, long initialDelay, long delay, AgentTimeUnit unit);

    /** Drops cancelled tasks from the queue; a scheduler that keeps none has nothing to drop. */
    default void purge() {
    }
}
