package com.fenvetra.ee.util.spi;

/**
 * The scheduler that also publishes the agent's events; tasks can be taken off it again.
 */
public interface EventPublisher extends Scheduler {

    /** Stops the periodic runs of a task given to this publisher. */
    void remove(Runnable task);
}
