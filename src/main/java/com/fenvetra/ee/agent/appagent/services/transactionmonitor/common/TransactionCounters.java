package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

/**
 * The counts that a thread keeps for one exit point of one source while a transaction runs:
 * invocations, completions, slow calls and errors.
 */
public class TransactionCounters {
    private int invocationCount;
    private int completedCount;
    private int slowCount;
    private int errorCount;

    public void setInvocationCount(int invocationCount) {
        this.invocationCount = invocationCount;
    }

    public void setCompletedCount(int completedCount) {
        this.completedCount = completedCount;
    }

    public void setSlowCount(int slowCount) {
        this.slowCount = slowCount;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public void incrementInvocations() {
        ++invocationCount;
    }

    public void incrementCompleted() {
        ++completedCount;
    }
}
