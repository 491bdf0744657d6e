package com.fenvetra.ee.agent.appagent.services.snapshot.callstack;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;

public interface CallStackContext {

    /**
     * Here we add an element to our call stack.
     */
    void addElement(TransactionContext3 element);

    /**
     * Here we remove an element from our call stack.
     */
    void removeElement(TransactionContext3 element);

    /**
     * Sets whether this context is excluded from the snapshot analysis.
     */
    void setExcluded(boolean excluded);

    /**
     * Returns whether another snapshot may be taken, the count of snapshots being below the limit.
     *
     * @return boolean indicating whether a snapshot is allowed
     */
    boolean allowsSnapshot();

    void setLimit(int maxDepth);

    boolean containsElement(TransactionContext3 element);

    void setAbandoned(boolean abandoned);

    boolean isAbandoned();

    /**
     * Empties out the call stack.
     */
    void clear();

    /**
     * Starts the call stack.
     */
    void start();

    /**
     * Stops the call stack.
     */
    void stop();

    /**
     * Creates a copy of this context.
     *
     * @return this object copied as a new object
     */
    CallStackContext copy();


}
