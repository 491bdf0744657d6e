/*
 * Placeholder OperationRecord extended with pause and finish flags and with counters for attempts
 * and failures; the attempt ceiling and the budget both start at the limit given to the
 * constructor.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.operations;

public class TrackedOperation extends OperationRecord implements AttemptTracking {
    /**
     * Volatile so flag changes are seen across threads; the int counters below are not volatile.
     */
    private volatile boolean paused = false;
    private volatile boolean finished = false;

    private int attempts = 0;
    private int maxAttempts = 0;
    private int failures = 0;
    private int budget = 0;

    public TrackedOperation(final OperationInfo.OperationType type, final long correlationId, int limit) {
        // Uses the placeholder constructor, so operation id, start time and timeout stay 0.
        super(type, correlationId);

        this.maxAttempts = limit;
        this.budget = limit;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public int getAttempts() {
        return attempts;
    }

    /**
     * No check against maxAttempts happens here.
     */
    public void incrementAttempts() {
        this.attempts++;
    }

    public int getFailures() {
        return failures;
    }

    public void incrementFailures() {
        this.failures++;
    }

    public int getMaxAttempts() {
        return maxAttempts;
    }

    public int getBudget() {
        return budget;
    }
}
