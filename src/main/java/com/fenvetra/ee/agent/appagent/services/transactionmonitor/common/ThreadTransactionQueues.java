/*
 * Holds one queue of Flushable items per thread in a concurrent map, so any thread can install or
 * look up the queue of a given thread.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.util.collections.ConcurrentKeyMap;

import java.util.concurrent.ConcurrentLinkedQueue;

class ThreadTransactionQueues {

    /**
     * Transaction queue associated with a thread.
     */
    private ConcurrentKeyMap<Thread,ConcurrentLinkedQueue<Flushable>> threadQueues = new ConcurrentKeyMap<Thread, ConcurrentLinkedQueue<Flushable>>();

    /**
     * Replaces any queue already held for that thread.
     */
    void setQueue(Thread thread, ConcurrentLinkedQueue<Flushable> queue) {
        threadQueues.put(thread, queue);
    }

    ConcurrentLinkedQueue<Flushable> getQueue(Thread thread) {
        return threadQueues.get(thread);
    }
}
