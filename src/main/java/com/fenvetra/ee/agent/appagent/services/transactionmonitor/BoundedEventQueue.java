package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.util.logging.ActivityLogger;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * A first-in first-out queue of at most a given number of values, filled by the monitored
 * threads and drained by a reporting task. A value that finds the queue full is not queued:
 * it goes to the overflow acceptor at once, with a message that says so.
 */
public class BoundedEventQueue<E> implements ValueHolder<E> {
    private final BlockingQueue<E> queue;
    private final ActivityLogger logger;
    private final ValueAcceptor overflowAcceptor;
    private volatile long droppedCount;

    public BoundedEventQueue(int capacity, ActivityLogger logger, ValueAcceptor overflowAcceptor) {
        this.queue = new ArrayBlockingQueue<E>(capacity);
        this.logger = logger;
        this.overflowAcceptor = overflowAcceptor;
    }

    /**
     * Queues the value, or hands it to the overflow acceptor when the queue is full.
     */
    public void setValue(E value) {
        if (value == null || queue.offer(value)) {
            return;
        }
        long dropped = ++droppedCount;
        String message = "Event queue full (" + queue.size() + " queued), value not queued; not queued so far: " + dropped;
        if (dropped == 1) {
            logger.warn(message);
        } else if (logger.isDebugEnabled()) {
            logger.debug(message);
        }
        if (overflowAcceptor != null) {
            overflowAcceptor.accept(value, message);
        }
    }

    /**
     * @return the oldest queued value, or null when the queue is empty
     */
    public E getValue() {
        return queue.poll();
    }
}
