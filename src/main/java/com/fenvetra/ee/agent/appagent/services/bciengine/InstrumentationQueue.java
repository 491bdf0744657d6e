package com.fenvetra.ee.agent.appagent.services.bciengine;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InstrumentationContext;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The engine's queue of loaded classes waiting to be retransformed. flush() takes what is queued
 * into the batch; process() retransforms the batch and tells each class's listener.
 */
public class InstrumentationQueue {
    private static final Logger logger = Logger.getLogger(InstrumentationQueue.class);
    private final InstrumentationContext context;
    private final List<InstrumentedClassEntry> queued = new ArrayList<InstrumentedClassEntry>();
    private final List<InstrumentedClassEntry> batch = new ArrayList<InstrumentedClassEntry>();

    public InstrumentationQueue(InstrumentationContext context) {
        this.context = context;
    }

    /** Queues classes for the next flush. */
    public synchronized void add(ClassRetransformListener listener, Class<?>[] classes) {
        for (Class<?> c : classes) {
            this.queued.add(new InstrumentedClassEntry(c, listener));
        }
    }

    /** Takes the queued classes into the batch that the next process() retransforms. */
    public synchronized void flush() {
        this.batch.addAll(this.queued);
        this.queued.clear();
    }

    /** Retransforms the batch and tells each class's listener. */
    public void process() {
        List<InstrumentedClassEntry> entries;
        synchronized (this) {
            entries = new ArrayList<InstrumentedClassEntry>(this.batch);
            this.batch.clear();
        }
        if (entries.isEmpty()) {
            return;
        }
        Set<Class<?>> classes = new LinkedHashSet<Class<?>>();
        for (InstrumentedClassEntry entry : entries) {
            classes.add(entry.getTargetClass());
        }
        try {
            this.context.retransformClasses(classes.toArray(new Class<?>[classes.size()]));
        }
        catch (BciEngineException e) {
            e.log(logger, "queued classes not retransformed: ");
            return;
        }
        for (InstrumentedClassEntry entry : entries) {
            if (entry.getListener() != null) {
                try {
                    entry.getListener().onRetransformed(entry.getTargetClass());
                }
                catch (Throwable t) {
                    logger.warn("retransform listener failed", t);
                }
            }
        }
    }
}
