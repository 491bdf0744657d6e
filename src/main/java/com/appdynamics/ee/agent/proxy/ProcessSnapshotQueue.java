/*
 * Feeds snapshot requests to a single consumer and drops stale ones on a timer, as follows.
 */
package com.appdynamics.ee.agent.proxy;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.CallElement;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.CallGraph;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ProcessCallGraphData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ProcessSnapshotNodeRequest;
import com.fenvetra.ee.util.javaspecific.Task;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import org.apache.log4j.Logger;

import java.util.concurrent.ArrayBlockingQueue;

public class ProcessSnapshotQueue{

    static final Logger logger = Logger.getLogger(decode(""));
    /**
     * Capacity is 100, so add in enqueue throws IllegalStateException when the queue is already
     * full.
     */
    private static ArrayBlockingQueue<ProcessSnapshotNodeRequest> pendingRequests = new ArrayBlockingQueue(100);
    /**
     * Volatile so that the unlocked getters see the value last written by dequeue,
     * clearCurrentRequest or the cleaner.
     */
    private static volatile ProcessSnapshotNodeRequest currentRequest;
    /**
     * Stays true after dequeue hands out the last request; it only turns false when a later
     * dequeue finds the queue empty.
     */
    public static volatile boolean hasPending=false;
    /**
     * Stays -1 until setDelay is called; nothing in this class reads it besides getDelay.
     */
    private static long delay = -1;

    private static final long retentionMillis = 600000L;
    private static final long timeoutMillis = 120000L;

    /**
     * Builds the cleaner with the configuration channel's skew handler so cutoffs are compared in
     * server time, and schedules it with both timing arguments at 60 in seconds.
     */
    public static void scheduleCleanup() {
        Task stcTask = new StaleRequestCleaner(TransactionMonitorService4.getTransactionMonitor().getConfigurationChannel().getSkewHandler());
        AgentConfiguration.getInstance().schedule(stcTask, 60, 60, AgentTimeUnit.SECONDS);
    }

    /**
     * A null or empty array returns at once and leaves hasPending as it was.
     */
    public static void enqueue(ProcessSnapshotNodeRequest[] requests){
        if(requests==null || requests.length == 0)
            return;
        // Requests are appended in array order, so dequeue hands them out first in, first out.
        for(ProcessSnapshotNodeRequest request : requests)
            pendingRequests.add(request);
        // The flag is raised under the same lock dequeue uses, after the adds, so a dequeue that
        // sees it true can find the requests.
        synchronized(ProcessSnapshotQueue.class){
            hasPending=true;
        }
    }

    /**
     * Example: after two requests are enqueued, the first two calls return them in order and the
     * third returns null and clears hasPending.
     */
    public static ProcessSnapshotNodeRequest dequeue(){
        synchronized(ProcessSnapshotQueue.class){
            // poll returns null rather than blocking when nothing is waiting.
            ProcessSnapshotNodeRequest req = pendingRequests.poll();
            if(req==null){
                hasPending=false;
                return null;
            }
            if(logger.isDebugEnabled())
                logger.debug(debugPrefix + req.getId());
            // The handed-out request becomes current and replaces any earlier one; the cleaner
            // drops it if it grows too old.
            currentRequest=req;
            return req;
        }
    }

    /**
     * Adds the time of every root call element; for roots of 30 ms and 12 ms the result is 42, and
     * a graph with no roots gives 0.
     */
    public static int sumRootTimeSpent(ProcessCallGraphData pcgd) {
        int result = 0;
        CallGraph callGraph=pcgd.getCallGraph();
        for (CallElement el : callGraph.getRoots()) {
            result += el.getTimeSpentInMilliSec();
        }
        return result;
    }

    /**
     * Written without a lock.
     */
    public static void setDelay(long del) {
        delay=del;
    }

    public static long getDelay() {
        return delay;
    }

    public static ProcessSnapshotNodeRequest getCurrentRequest() {
        return currentRequest;
    }

    /**
     * Takes the class lock so clearing cannot interleave with dequeue or the cleaner.
     */
    public static void clearCurrentRequest(){
        synchronized(ProcessSnapshotQueue.class){
            currentRequest = null;
        }
    }

    /**
     * Same value as getCurrentRequest but package-private, for the cleaner.
     */
    static ProcessSnapshotNodeRequest peekCurrentRequest() {
        return currentRequest;
    }

    /**
     * Does not lock by itself; the cleaner calls it while already holding the class lock.
     */
    static ProcessSnapshotNodeRequest setCurrentRequest(ProcessSnapshotNodeRequest currentRequest) {
        ProcessSnapshotQueue.currentRequest = currentRequest;
        return currentRequest;
    }

    /**
     * Returns the live queue with a raw type, so callers that remove from it change what dequeue
     * sees.
     */
    static ArrayBlockingQueue getPendingRequests() {
        return pendingRequests;
    }

    private static final String debugPrefix = decode("");

    // strings are stored XOR-masked; single-character ones carry an extra mask
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        if (chars.length < 2)
            chars[0] ^= 0x4e;
        // Each character is XORed with the mask chosen by its position modulo 5; XOR undoes
        // itself, so the same pattern both masks and unmasks.
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 6;
                    break;
                case 1:
                    mask = 112;
                    break;
                case 2:
                    mask = 58;
                    break;
                case 3:
                    mask = 78;
                    break;
                default:
                    mask = 78;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

}
