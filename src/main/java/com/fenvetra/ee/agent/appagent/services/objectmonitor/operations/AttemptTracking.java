package com.fenvetra.ee.agent.appagent.services.objectmonitor.operations;

/**
 * An operation that is retried a bounded number of times and then marked finished.
 */
public interface AttemptTracking {

    int getAttempts();

    void incrementAttempts();

    int getMaxAttempts();

    void setFinished(boolean finished);
}
