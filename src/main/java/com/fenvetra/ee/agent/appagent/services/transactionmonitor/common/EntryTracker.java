package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

/**
 * A mark per thread: set while the thread is inside an entry call (e.g. a JBoss WS endpoint
 * invocation) so that an entry nested in it is not marked a second time; cleared when the call ends.
 */
public class EntryTracker
{
    private final ThreadLocal<Boolean> marked = new ThreadLocal<Boolean>();

    public boolean isMarked()
    {
        return Boolean.TRUE.equals(marked.get());
    }

    public void setMarked(boolean value)
    {
        if (value) {
            marked.set(Boolean.TRUE);
        } else {
            marked.remove();
        }
    }
}
