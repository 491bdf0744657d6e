/*
 * Samples the registered MetricBase sinks of the current transient operation and queues one
 * TransientEventData batch per run on a shared queue. Consumers pull batches by session id through
 * getStreamingMetrics. start schedules run every 5 seconds after a 5-second delay, and reset
 * cancels the schedule and drops the operation and sinks. setOperation must come before addSinks
 * and before the first run, because addSinks ignores sinks while no operation is set and run reads
 * the operation's fields.
 */
package com.fenvetra.ee.agent.appagent.services;

import com.fenvetra.ee.agent.commonservices.TimeSource;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import com.fenvetra.ee.controller.api.dto.RawMetricValue;
import com.fenvetra.ee.controller.api.dto.transientoperations.ITransientOperationResult;
import com.fenvetra.ee.controller.api.dto.transientoperations.StreamingMetricData;
import com.fenvetra.ee.events.TransientEventData;
import com.fenvetra.ee.events.TransientOperationEvent;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.ee.util.javaspecific.Task;
import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.spi.Scheduler;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

public class TransientEventStreamer
        implements Task {
    /**
     * Assigned in the static block at the end of the class, which runs after the strings array is
     * initialized.
     */
    private static final Logger logger;
    private static final ActivityLogger debugLog;
    private static final int maxQueueSize = 10;
    /**
     * Each literal goes through prepareChars and then decodeString.
     */
    private static final String[] strings = {
            decodeString(prepareChars("")), decodeString(prepareChars(""))};
    private static final RawMetricValue emptyValue = new RawMetricValue(0L, 0L, 0L, 0L, 0L);
    private final Scheduler scheduler;
    private final LinkedBlockingQueue<TransientEventData> eventQueue;
    private final TimeSource clock;
    private volatile ScheduledTask scheduledTask;
    private volatile TransientOperationEvent currentOperation;
    /**
     * Replaced copy-on-write rather than modified in place, so run can iterate its local copy
     * while addSinks or reset swaps in a new array.
     */
    private volatile MetricBase[] sinks = new MetricBase[0];

    public TransientEventStreamer(Scheduler scheduler, LinkedBlockingQueue<TransientEventData> eventQueue, TimeSource clock) {
        this.scheduler = scheduler;
        this.eventQueue = eventQueue;
        this.clock = clock;
    }

    public void run() {
        // Read once so the whole loop sees a single value.
        int branchMode = AgentState.branchMode;
        MetricBase[] localSinks = this.sinks;
        if (localSinks == null) {
            return;
        }

        // Back-pressure: with more than 10 undelivered batches queued, for example 11, this run
        // logs at debug and produces nothing until consumers drain the queue.
        if (this.eventQueue.size() > 10) {
            logger.debug(strings[1]);
            return;
        }

        // One timestamp, converted to server time by the TimeSource, is shared by every metric in
        // this batch.
        long now = Clock.currentTimeMillis();
        long adjustedNow = this.clock.toServerTime(now);
        List metricsList = new ArrayList();
        for (MetricBase sink : localSinks) {
            RawMetricValue rawValue = sink.collectValue(debugLog);
            if (logger.isDebugEnabled())
                logger.debug(sink.getName() + " " + sink.getInterval() + strings[0] + rawValue);

            StreamingMetricData metricData = new StreamingMetricData();
            // The metric id is taken from the sink's interval value.
            metricData.setMetricId(sink.getInterval());
            metricData.setMetricName(sink.getName());
            metricData.setType(sink.getRollupType());
            metricData.setTimeStamp(new Date(adjustedNow));
            metricData.setRawMetricValue(rawValue == null ? null : rawValue);
            metricsList.add(metricData);
            // A nonzero branchMode stops sampling after the first sink.
            if (branchMode != 0) {
                break;
            }
        }

        // The batch carries the operation's identity fields; getStreamingMetrics later matches on
        // the session id set here.
        TransientEventData data = new TransientEventData();
        data.setOperation(this.currentOperation.getOperation());
        data.setOpId(this.currentOperation.getOpId());
        data.setSessionId(this.currentOperation.getSessionId());
        data.setSessionType(this.currentOperation.getSessionType());
        data.setTimestamp(adjustedNow);
        // Each StreamingMetricData must be an ITransientOperationResult, or toArray throws
        // ArrayStoreException.
        data.setData((ITransientOperationResult[]) metricsList.toArray(new ITransientOperationResult[metricsList.size()]));

        // add throws IllegalStateException if the queue was created with a capacity that is
        // already full.
        this.eventQueue.add(data);
    }

    public void addSinks(List<MetricBase> newSinks) {
        int branchMode = AgentState.branchMode;
        if (this.currentOperation != null) {
            // Appends by copying; for example, 3 existing sinks plus 2 new ones give a 5-slot
            // array with the new sinks at indexes 3 and 4.
            MetricBase[] newSinksArray = new MetricBase[this.sinks.length + newSinks.size()];
            System.arraycopy(this.sinks, 0, newSinksArray, 0, this.sinks.length);

            int i = this.sinks.length;
            for (MetricBase sink : newSinks) {
                newSinksArray[(i++)] = sink;
                // A nonzero branchMode stops copying after the first new sink.
                if (branchMode != 0) {
                    break;
                }
            }

            this.sinks = newSinksArray;
        }
    }

    public synchronized void reset() {
        if (this.scheduledTask != null) {
            // cancel(false) lets a sample that is already running finish; clearing the field lets
            // start schedule again.
            this.scheduledTask.cancel(false);
            this.scheduledTask = null;
        }

        this.currentOperation = null;
        // Batches already in the queue are kept, so getStreamingMetrics can still collect them
        // after a reset.
        this.sinks = new MetricBase[0];
    }

    public synchronized void start() {
        // Calling start again while a task is scheduled does nothing.
        if (this.scheduledTask == null)
            this.scheduledTask = this.scheduler.schedule(this, 5L, 5L, AgentTimeUnit.SECONDS);
    }

    public void setOperation(TransientOperationEvent operation) {
        this.currentOperation = operation;
    }

    public TransientOperationEvent getOperation() {
        return this.currentOperation;
    }

    /**
     * Takes the metric data gathered for the given sessions out of the queue.
     */
    public Set<TransientEventData> getStreamingMetrics(Set sessionIds) {
        Set<TransientEventData> results = new HashSet<TransientEventData>();
        // The iterator of LinkedBlockingQueue is weakly consistent; batches added during this pass
        // may or may not be picked up, and removal happens through the iterator.
        for (Iterator<TransientEventData> it = this.eventQueue.iterator(); it.hasNext();) {
            TransientEventData data = it.next();
            // Matching uses the caller's Set.contains; sessionIds must not be null.
            if (sessionIds.contains(data.getSessionId())) {
                it.remove();
                results.add(data);
            }
        }
        return results;
    }

    /**
     * An input shorter than two characters gets an extra XOR on its first character before
     * decodeString applies the regular cycle.
     */
    private static char[] prepareChars(String input) {
        char[] result = input.toCharArray();
        if (result.length < 2)
            result[0] = ((char) (result[0] ^ 0x69));

        return result;
    }

    // Strings are stored XOR-encoded and decoded when the class is loaded.
    private static String decodeString(char[] input) {
        // Decodes in place in the given array, which prepareChars obtained fresh from toCharArray.
        for (int i = 0; i < input.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 125;
                    break;
                case 1:
                    key = 88;
                    break;
                case 2:
                    key = 5;
                    break;
                case 3:
                    key = 70;
                    break;
                default:
                    key = 105;
                    break;
            }
            input[i] = ((char) (input[i] ^ key));
        }
        return new String(input).intern();
    }

    static {
        // The logger name is decoded here, and debugLog wraps that same logger as the collection
        // context passed to each sink.
        logger = Logger.getLogger(decodeString(prepareChars("")));
        debugLog = new FrameCollectionContext(logger);
    }
}
