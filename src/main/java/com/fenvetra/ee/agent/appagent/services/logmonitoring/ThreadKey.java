package com.fenvetra.ee.agent.appagent.services.logmonitoring;

/**
 * Identifies a thread in a thread dump by its id and name, without holding on to the thread itself.
 */
public class ThreadKey {

    private final long threadId;
    private final String threadName;

    public ThreadKey(Thread thread) {
        this.threadId = thread.getId();
        this.threadName = thread.getName();
    }

    public long getThreadId() {
        return threadId;
    }

    public String getThreadName() {
        return threadName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThreadKey)) {
            return false;
        }
        ThreadKey key = (ThreadKey) other;
        return threadId == key.threadId
                && (threadName == null ? key.threadName == null : threadName.equals(key.threadName));
    }

    @Override
    public int hashCode() {
        return 31 * (int) (threadId ^ (threadId >>> 32)) + (threadName == null ? 0 : threadName.hashCode());
    }

    @Override
    public String toString() {
        return threadName + "#" + threadId;
    }
}
