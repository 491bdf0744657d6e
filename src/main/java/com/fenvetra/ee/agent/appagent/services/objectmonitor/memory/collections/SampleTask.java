package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.collections;

import com.fenvetra.ee.util.javaspecific.Task;
import org.apache.log4j.Logger;

import java.util.LinkedList;
import java.util.List;

/**
 * Ends the current sampling interval of a {@link TrackedCollection}: a new bucket takes the
 * recordings, and the samples of the ended one go to the collection's buffer.
 */
class SampleTask implements Task {
    final TrackedCollection owner;

    SampleTask(TrackedCollection owner) {
        this.owner = owner;
    }

    @SuppressWarnings("unchecked")
    public void run() {
        TrackedCollection.setStarted(owner, true);
        SamplingBucket ended = (SamplingBucket) TrackedCollection.getCurrentState(owner).getAndSet(new SamplingBucket(owner));
        if (null == ended) {
            return;
        }
        List<SamplingBucket> history = TrackedCollection.getListeners(owner);
        synchronized (history) {
            history.add(ended);
        }
        List<CollectionSample> samples = ended.toSamples();
        LinkedList<CollectionSample> buffer = TrackedCollection.getBuffer(owner);
        synchronized (buffer) {
            buffer.addAll(samples);
        }
        int count = TrackedCollection.incrementSampleCount(owner);
        Logger log = TrackedCollection.getLogger(owner);
        if (log.isDebugEnabled()) {
            log.debug("sample " + count + ": " + samples.size() + " classes");
        }
    }
}
