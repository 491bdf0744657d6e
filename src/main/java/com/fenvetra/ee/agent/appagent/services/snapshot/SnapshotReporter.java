/*
 * Turns finished transaction snapshots into request segments, buffers them with process snapshots
 * in two bounded queues, and sends them to the controller in batches each time the task runs.
 * submitRequest builds a segment through buildSegmentData, which fills in exit calls, call chain,
 * call graph and a log-message summary. The segment is then either returned for the local queue or
 * handed to the SnapshotQueue2 to be held. Each run drains the ready held segments and both queues
 * into one PUT request, using the controller host, port, machine id and node id from the
 * configuration channel. Compressed sizes are added to two counters. Once the segment counter
 * passes the pending limit, new snapshots are refused until resetCounters zeroes the counters,
 * which the task from createResetTask does.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.agent.appagent.kernel.ProxyRequestHandler;
import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.kernel.RequestFactory;
import com.fenvetra.ee.agent.appagent.kernel.config.ConfigExchangeLogger;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallSerializer;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.RequestReporter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ResultSink;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;
import com.fenvetra.ee.agent.commonservices.TimeSource;
import com.fenvetra.ee.agent.debug.AgentDebugEventSender;
import com.fenvetra.ee.agent.debug.events.AgentDebugSnapshotEvent;
import com.fenvetra.protocol.agent.util.EndpointIdSet;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.CallGraph;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ProcessSnapshotData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestSegmentData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestUserExperience;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionSnapshotData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BusinessTransaction;
import com.fenvetra.ee.rest.RestException;
import com.fenvetra.ee.rest.controller.request.ControllerRequest;
import com.fenvetra.ee.rest.controller.request.PutRequest;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.javaspecific.Task;
import com.fenvetra.ee.util.spi.BoundedCounter;
import com.fenvetra.ee.util.spi.RequestPayload;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class SnapshotReporter implements Task {

    /**
     * Logger context passed to removeExitCall when invalid exit calls are dropped;
     * sendToController creates its own context for each request.
     */
    private final FrameCollectionContext contextLogger;

    /**
     * Number of consecutive null controller responses that still log a warning; later failures in
     * the same streak stay silent until a response arrives.
     */
    private static final int MAX_FAILED_SENDS = 5;
    /**
     * Capacities of the two bounded queues; once a queue is full, further offers fail and the item
     * is dropped.
     */
    private static final int SEGMENT_CAPACITY = 500;
    private static final int PROCESS_CAPACITY = 100;
    /**
     * One zero-length instance serves every segment whose snapshot has no exit calls.
     */
    private static final SnapshotExitCall[] EMPTY_EXIT_CALLS = new SnapshotExitCall[0];

    /**
     * Supplies node ids, controller address, machine id and the skew handler, and acts as the gate
     * checked at the start of run.
     */
    private final IConfigurationChannel configChannel;

    /**
     * Records outgoing segments, but only while debug logging is on.
     */
    private final MemorySnapshotRecorder debugDumper;

    /**
     * Running total of compressed segment sizes reported through addSegmentBytes. Sending never
     * subtracts from it, so it only grows until resetCounters sets it back to zero.
     * isSegmentBufferFull compares it with the pending limit.
     */
    private final BoundedCounter segmentSizeCounter = new AtomicCounter(0);

    /**
     * Holds segments the populator chose to keep back; run drains its ready ones ahead of
     * segmentQueue, so they lead each batch.
     */
    private final SnapshotQueue2 segmentSource;
    private final BlockingQueue<RequestSegmentData> segmentQueue = new ArrayBlockingQueue<RequestSegmentData>(SEGMENT_CAPACITY);

    /**
     * Running total for process snapshots, also zeroed only by resetCounters; it is read here only
     * for debug logging.
     */
    private final BoundedCounter processSizeCounter = new AtomicCounter(0);
    private final BlockingQueue<ProcessSnapshotData> processQueue = new ArrayBlockingQueue<ProcessSnapshotData>(PROCESS_CAPACITY);

    /**
     * Builds both the PUT request and the node request that carries its payload.
     */
    private final RequestFactory connectionFactory;

    /**
     * Populator that submitRequest passes to buildSegmentData; its answer decides whether a
     * segment is held back.
     */
    private final RequestSegmentPopulator deepDiveDecider;
    /**
     * Volatile so that a change made through setEnabled on another thread is seen by the next run.
     */
    private volatile boolean senderEnabled = true;
    private final TransactionMonitor transactionMonitor;

    /**
     * Counts null controller responses in a row; any non-null response sets it back to zero.
     */
    private int consecutiveFailures = 0;


    public SnapshotReporter(IConfigurationChannel configChannel, MemorySnapshotRecorder debugDumper, RequestFactory connectionFactory, RequestSegmentPopulator deepDiveDecider, SnapshotQueue2 segmentSource, TransactionMonitor transactionMonitor) {
        contextLogger = new FrameCollectionContext(logger);
        this.configChannel = configChannel;
        this.debugDumper = debugDumper;
        this.connectionFactory = connectionFactory;
        this.deepDiveDecider = deepDiveDecider;
        this.segmentSource = segmentSource;
        this.transactionMonitor = transactionMonitor;
    }

    /**
     * Converts a snapshot into a request segment and queues it for the periodic sender.
     *
     * @param snapshotData snapshot to convert into a request segment
     * @return {@code true} if a segment was queued
     */
    public boolean submitRequest(SnapshotData snapshotData) {
        if (logger.isDebugEnabled()) {
            logger.debug(encodedStrings[27] + snapshotData.getDeepDivePolicy() + encodedStrings[19]
                + encodedStrings[20] + snapshotData.getBusinessTransactionName() + encodedStrings[19]
                + encodedStrings[21] + snapshotData.getEndReason());
        }

        // Ignored snapshots are dropped before any conversion or byte counting happens.
        if (snapshotData.isIgnored()) {
            if (logger.isDebugEnabled()) {
                logger.debug(encodedStrings[25] + snapshotData);
            }
            return false;
        }

        /**
         * Drop all snapshots if the internal buffer size has been exceeded.
         */
        if (isSegmentBufferFull()) {
            // The limit is checked before building, so the segment that pushes the counter past
            // the limit is still queued; only later submissions are refused until the counters are
            // reset.
            logger.info(encodedStrings[10] + SnapshotService2.pendingSnapshotLimit + encodedStrings[22] + encodedStrings[24]);
            return false;
        }

        try {
            RequestSegmentData data = buildSegmentData(snapshotData, deepDiveDecider);

            // Null means the snapshot had no result sink, had no positive BT id, or was handed to
            // the segment source to be held; in each case nothing goes to the local queue.
            if (data == null) {
                return false;
            }

            // Non-blocking offer: with 500 segments already waiting the segment is dropped, but
            // the debug event below still fires for it.
            boolean queued = segmentQueue.offer(data);
            if (!queued) {
                logger.warn(encodedStrings[26]);
            }
            fireDebugEvent(data, transactionMonitor);
            return queued;
        }
        catch (Throwable t) {
            logger.error(encodedStrings[23], t);
        }
        return false;
    }

    public void queueSegment(RequestSegmentData requestSegmentData) {
        // Same non-blocking offer as offerSegment, but a full queue is logged instead of being
        // reported to the caller.
        if (!segmentQueue.offer(requestSegmentData)) {
            logger.warn(encodedStrings[9]);
        }
    }

    public void queueProcessSnapshot(ProcessSnapshotData snapshotData) {
        // Sizes are counted before queuing; an IOException from compression is only logged, and
        // the snapshot is still offered to the queue.
        try {
            this.sendCallGraph(snapshotData);
            this.sendAllocationGraph(snapshotData);
        }
        catch (IOException e) {
            logger.error(encodedStrings[6], e);
        }
        // With 100 process snapshots already waiting, this one is dropped.
        if (!processQueue.offer(snapshotData)) {
            logger.warn(encodedStrings[5]);
        }
    }

    /**
     * Clear request segment and process info queues.
     */
    public void clearQueues() {
        // The byte counters are left unchanged; resetCounters is what lowers them.
        segmentQueue.clear();
        processQueue.clear();
    }

    /**
     * Resets internal counters.
     */
    public void resetCounters() {
        segmentSizeCounter.set(0);
        processSizeCounter.set(0);
    }

    public void run() {
        boolean bDebug = logger.isDebugEnabled();
        try {
            // Only send once the config channel has been initialized and the agent is enabled.
            if (!configChannel.isInitializedAndAgentEnabled()) {
                // Returning before draining leaves segments in their queues, where they wait, up
                // to capacity, for a later run.
                return;
            }

            List<RequestSegmentData> localRequestSegments = new ArrayList<RequestSegmentData>();
            // Read ready segments from varying sources and send them in one batch.
            localRequestSegments.addAll(segmentSource.drainReadySegments());
            // drainTo appends after the held segments, so held ones come first in the request.
            segmentQueue.drainTo(localRequestSegments);

            List<ProcessSnapshotData> localProcessSegments = new ArrayList<ProcessSnapshotData>();
            processQueue.drainTo(localProcessSegments);

            if (localRequestSegments.isEmpty() && localProcessSegments.isEmpty()) {
                return;
            }
            // The queues are already drained, so a disabled sender discards this batch instead of
            // keeping it for later.
            if (!senderEnabled) {
                if (bDebug) {
                    logger.debug(encodedStrings[15]);
                }
                return;
            }

            // Request segments and process snapshots go out in a single request; exceptions are
            // caught and logged inside.
            sendToController(localRequestSegments, localProcessSegments, connectionFactory);

            // When only process snapshots were sent, exit-call logging and the batch debug lines
            // are skipped.
            if (localRequestSegments.isEmpty()) {
                return;
            }

            logExitCalls(localRequestSegments);

            if (bDebug) {
                logger.debug(encodedStrings[14] + localRequestSegments.size() + encodedStrings[18] + segmentSizeCounter + encodedStrings[17]);
                logger.debug(encodedStrings[14] + localProcessSegments.size() + encodedStrings[16] + processSizeCounter + encodedStrings[17]);
            }
        }
        catch (Throwable t) {
            // Catching Throwable keeps any error in a batch from escaping run.
            logger.warn(encodedStrings[13], t);
        }
    }

    private void sendToController(final List<RequestSegmentData> segments, final List<ProcessSnapshotData> processSegments, RequestFactory requestFactory) {
        try {
            // A fresh context for each request; it shadows the field of the same name.
            final FrameCollectionContext contextLogger = new FrameCollectionContext(logger);
            PutRequest request = requestFactory.createPutRequest(configChannel.getControllerHost(), configChannel.getControllerPort(),
                    configChannel.getMachineID(), contextLogger);
            request.setNodeId(configChannel.getNodeIDString());
            request.setRequestSegments(segments);
            request.setProcessSnapshots(processSegments);
            logSegments(segments);

            // Prepare the request, then send it.
            RequestPayload data = request.prepare();
            // A payload that failed to prepare is dropped together with its segments, and no retry
            // is made.
            if (data.hasError() || data.hasException()) {
                logger.error(encodedStrings[34] + data.getErrorMessage());
                return;
            }

            try {
                final ControllerRequest response = requestFactory.createNodePutRequest(data, contextLogger);
                // Any response counts as contact and resets the failure count, even one that
                // reports failure.
                if (response != null) {
                    consecutiveFailures = 0;
                    if (response.shouldLogExchange()) {
                        ConfigExchangeLogger.logExchange(encodedStrings[33], request, response);
                    }
                    if (!response.isSuccess()) {
                        logger.warn(encodedStrings[36] + response.getResult());
                    }
                    if (logger.isDebugEnabled()) {
                        logger.debug(encodedStrings[35] + response.getResult());
                    }
                    return;
                }

                // Post-increment: a warning is logged while the count before incrementing is below
                // 5. For example, seven null responses in a row log warnings for the first five
                // and none for the sixth and seventh, and the count keeps rising until a response
                // arrives.
                if (consecutiveFailures++ < MAX_FAILED_SENDS) {
                    logger.warn(encodedStrings[37]);
                }
            }
            catch (RestException e) {
                // A RestException is logged but leaves the failure count unchanged.
                logger.error(encodedStrings[31] + e);
            }
        }
        catch (Exception e) {
            logger.warn(encodedStrings[32], e);
        }
    }


    /**
     * Logs the exit calls of the given requests if any of them has exit calls.
     *
     * @param requests Request instances being sent to the Controller.
     */
    private void logExitCalls(List<RequestSegmentData> requests) {
        // One slot for the message, then a GUID and an exit-call array for each segment. For three
        // segments the array has seven slots: the message at 0 and pairs at 1-2, 3-4 and 5-6.
        Object[] argsArray = new Object[2 * requests.size() + 1];
        argsArray[0] = encodedStrings[0];
        int i = 1;
        boolean hasExitCalls = false;
        for (RequestSegmentData r : requests) {
            argsArray[i++] = r.getRequestGUID();
            argsArray[i++] = r.getSnapshotExitCalls();
            if (r.getSnapshotExitCalls() != null && r.getSnapshotExitCalls().length > 0)
                hasExitCalls = true;
        }

        // Submitted only when at least one segment has a non-empty exit-call array; segments with
        // null arrays still fill their slots.
        if (hasExitCalls) RequestReporter.submit(argsArray);
    }

    /**
     * Offers a request segment data to the internal segment queue. While you can use this method, be aware that this is
     * normally done automatically when you invoke the {@code submitRequest} method.
     *
     * @param segment a {@link RequestSegmentData} representing a piece of the complete snapshot captured
     * @return {@code true} if the segment was added to the internal queue
     * @see #submitRequest
     */
    public boolean offerSegment(RequestSegmentData segment) {
        return segmentQueue.offer(segment);
    }

    /**
     * Returns the current value of the segment size counter.
     *
     * @return the segment size counter value
     */
    public int getSegmentBufferSize() {
        return segmentSizeCounter.get();
    }

    public int addSegmentBytes(int bytesToAdd) {
        // Returns the updated total, which isSegmentBufferFull compares against the pending limit.
        return segmentSizeCounter.addAndGet(bytesToAdd);
    }

    public int addProcessBytes(int bytesToAdd) {
        return processSizeCounter.addAndGet(bytesToAdd);
    }

    /**
     * Builds the request segment data from the snapshot. Segments the populator decides to hold are handed to the
     * segment source and {@code null} is returned for them.
     *
     * @param snapshotData     the snapshot data to create request segment data from
     * @param segmentPopulator decides whether the segment is held back
     * @return a {@code RequestSegmentData} object, or {@code null}
     * @throws IOException if there is an error creating the request segment data
     */
    public RequestSegmentData buildSegmentData(SnapshotData snapshotData, RequestSegmentPopulator segmentPopulator) throws IOException {
        long btId = snapshotData.getBusinessTransactionId();
        ResultSink resultSink = snapshotData.getResultSink();
        // The sink is checked first, so a missing sink is logged even when the BT id is not
        // positive; .NET agents log it only at debug level.
        if (null == resultSink) {
            if (AppAgentContext.getInstance().isDotNetAppAgent()) {
                logger.debug(encodedStrings[29]);
            }
            else {
                logger.warn(encodedStrings[29]);
            }
            return null;
        }

        // A zero or negative BT id yields no segment and nothing is logged.
        if (btId <= 0) {
            return null;
        }

        RequestSegmentData requestSeg = new RequestSegmentData();

        EndpointIdSet serviceEndpointInfo = resultSink.getServiceEndpointIds();
        // Endpoint ids are copied only when there is at least one; otherwise they are left unset.
        if (null != serviceEndpointInfo && serviceEndpointInfo.size() > 0) {
            requestSeg.setServiceEndPointIds(serviceEndpointInfo.toArray());
        }

        requestSeg.setApplicationComponentNodeId(configChannel.getNodeID());
        requestSeg.setBusinessTransactionId(btId);

        // Fills in timing, exit calls, call chain and call graph. The call-graph step adds to the
        // segment byte counter before the hold decision, so held segments are counted as well.
        populateSegment(requestSeg, snapshotData, configChannel.getSkewHandler());
        assert (resultSink.getTransactionSummary().getId() == btId);

        RequestUserExperience userExperience = resultSink.getUserExperience();
        userExperience = ExitPointNames.firstNonNull(userExperience, userExperience);
        requestSeg.setUserExperience(userExperience);

        // Held segments go to the segment source, except on the .NET app agent.
        if (segmentPopulator.populate(requestSeg, resultSink, transactionMonitor)
                && !AppAgentContext.getInstance().isDotNetAppAgent()) {
            if (logger.isDebugEnabled()) {
                logger.debug(encodedStrings[28] + requestSeg.getRequestGUID() + encodedStrings[30]);
            }
            // The held segment goes to the segment source with the sink's errors and the BT name,
            // and run sends it once the source reports it ready. The populator is called before
            // the .NET check, so on .NET its changes stay on the segment that is returned.
            segmentSource.enqueue(requestSeg, resultSink.getErrors(), snapshotData.getBusinessTransactionName());
            return null;
        }
        else {
            // Merge log messages into the summary.
            mergeLogMessages(requestSeg, snapshotData.getBusinessTransactionName());

            if (logger.isDebugEnabled()) {
                // Only segments that are not held are recorded, and only with debug logging on.
                debugDumper.record(requestSeg, true);
            }

            return requestSeg;
        }
    }

    /**
     * Populates RequestSegmentData fields for delivery to Controller.  All of the data sources for these properties exist
     * inside of SnapshotData.
     *
     * @param requestSeg        Request segment to populate.
     * @param snapshotData      Data from which to populate segment.
     * @param timeSource        Converts the snapshot start time to the server start time.
     */
    private void populateSegment(RequestSegmentData requestSeg, SnapshotData snapshotData, TimeSource timeSource) throws IOException {
        requestSeg.setTimeTakenInMilliSecs(snapshotData.getTimeTakenMillis());
        requestSeg.setSnapshotExitSequence(snapshotData.getSnapshotExitSequence());
        // Log messages are copied only when there are any; otherwise mergeLogMessages sees null
        // and only applies the default summary.
        if (snapshotData.getLogMessageCount() > 0) {
            requestSeg.setLogMessages(snapshotData.getLogMessages());
        }

        // The snapshot start time is converted through the channel's skew handler before it is
        // stored.
        requestSeg.setServerStartTime(timeSource.toServerTime(snapshotData.getStartTime()));

        // Set the call chain data.
        setCallChainData(requestSeg, snapshotData.getCallChain());

        // Exit calls must be set before the truncation check below, because setExitCalls
        // overwrites the truncated flag from the exit-call limit.
        setExitCalls(requestSeg, snapshotData.getExitCalls());

        populateCallGraph(requestSeg, snapshotData);

        // Truncated exit points set the flag only when the exit-call limit has not already set it,
        // so an existing flag and message are left as they are.
        if (snapshotData.isExitPointsTruncated() && !requestSeg.isExitCallsDataTruncated()) {
            requestSeg.setExitCallsDataTruncated(true);
            requestSeg.setExitCallsDataTruncationMessage(encodedStrings[4]);
        }

        requestSeg.setTransactionProperties(NameValuePair.convertMap(snapshotData.getTransactionProperties()));

        requestSeg.setEndToEndLatency(snapshotData.getEndToEndLatency());
        requestSeg.setEndToEndUserExperience(snapshotData.getEndToEndUserExperience());
    }

    private SnapshotExitCall[] filterExitCalls(SnapshotExitCall[] calls) {
        // Keeps valid calls in their original order and removes each invalid one from its call
        // element, when it has one. For example, [valid, invalid, valid] becomes a two-element
        // array.
        ArrayList<SnapshotExitCall> corrected = new ArrayList<SnapshotExitCall>(calls.length);
        for (int i = 0; i < calls.length; i++) {
            SnapshotExitCall call = calls[i];
            if (call.isValid()) {
                corrected.add(call);
            }
            else {
                if (call.getCallElement() != null) {
                    call.getCallElement().removeExitCall(call, contextLogger);
                }
            }
        }
        return corrected.toArray(new SnapshotExitCall[corrected.size()]);
    }

    private void setCallChainData(RequestSegmentData requestSegmentData, List<ExitPoint> chain) {

        // An empty chain marks the segment as first in its chain and leaves the serialized call
        // chain unset.
        if (chain.isEmpty()) {
            requestSegmentData.setFirstInChain(true);
            return;
        }

        requestSegmentData.setCallChain(ExitCallSerializer.serialize(chain));
    }

    private void populateCallGraph(RequestSegmentData requestSegmentData, SnapshotData snapshotData) throws IOException {
        CallGraph callGraph = snapshotData.getCallGraph();

        // Without a call graph the segment gets no deep-dive data and no bytes are counted, but
        // the delegate below is still notified.
        if (null != callGraph) {
            TransactionSnapshotData snapshotSnapshotData = new TransactionSnapshotData();
            snapshotSnapshotData.setCallGraph(callGraph);
            // Wait and block totals come from the root node only; a graph without a root leaves
            // them unset.
            if (callGraph.getRoot() != null) {
                requestSegmentData.setTotalWaitTime(callGraph.getRoot().getWaitTime());
                requestSegmentData.setTotalBlockTime(callGraph.getRoot().getBlockTime());
            }

            requestSegmentData.setSnapshotData(snapshotSnapshotData);
            requestSegmentData.setHasDeepDiveData(true);

            requestSegmentData.setDeepDivePolicy(snapshotData.getDeepDivePolicy());
            requestSegmentData.setDelayedDeepDive(snapshotData.getDelayedDeepDive());
            requestSegmentData.setDelayedDeepDiveOffSet(snapshotData.getDelayedDeepDiveOffset());
            // The value returned by compressSegmentSnapshot is added to the segment counter; going
            // past the limit here only logs, and the segment is still used.
            addSegmentBytes(SnapshotCompressor.compressSegmentSnapshot(requestSegmentData));

            if (isSegmentBufferFull()) {
                logger.info(encodedStrings[10] + SnapshotService2.pendingSnapshotLimit + encodedStrings[7]);
            }

            requestSegmentData.setDiagnosticSessionGUID(snapshotData.getDiagSessionId());
        }

        // Called for every populated segment, whether or not it had a call graph.
        ProxyRequestHandler.getDelegate().onSegmentPopulated(requestSegmentData, snapshotData);
    }

    private void sendCallGraph(ProcessSnapshotData process) throws IOException {
        // Nothing is transmitted here; when a call graph exists, its compressed size is added to
        // the process counter.
        CallGraph callGraph = process.getSnapshotData().getCallGraph();
        if (null != callGraph) {
            this.addProcessBytes(SnapshotCompressor.compressProcessSnapshot(process));
            if (this.isSegmentBufferFull()) {
                logger.info(encodedStrings[8] + SnapshotService2.snapshotQueueLimit + encodedStrings[7]);
            }
        }
    }

    private void sendAllocationGraph(ProcessSnapshotData process) throws IOException {
        // Adds the compressed allocation-graph size to the process counter when an allocation
        // graph exists; nothing is transmitted.
        if (null != process.getAllocationData().getAllocationGraph()) {
            this.addProcessBytes(SnapshotCompressor.compressAllocationSnapshot(process));
            if (this.isSegmentBufferFull()) {
                logger.info(encodedStrings[8] + SnapshotService2.snapshotQueueLimit + encodedStrings[7]);
            }
        }
    }

    private void setExitCalls(RequestSegmentData requestSegmentData, SnapshotData.ExitCalls snapshotInfo) {
        // A null exit-call array becomes the shared empty array, so this step never sets null;
        // otherwise invalid calls are filtered out first.
        SnapshotExitCall[] exitCalls = snapshotInfo.getExitCalls();
        if (exitCalls == null) {
            exitCalls = EMPTY_EXIT_CALLS;
        }
        else {
            exitCalls = filterExitCalls(exitCalls);
        }

        requestSegmentData.setSnapshotExitCalls(exitCalls);

        // Flag and message both follow the limit, so a snapshot under its limit clears any earlier
        // truncation message.
        requestSegmentData.setExitCallsDataTruncated(snapshotInfo.isLimitReached());
        requestSegmentData.setExitCallsDataTruncationMessage(snapshotInfo.isLimitReached() ? encodedStrings[4] : null);
    }

    public boolean isSegmentBufferFull() {
        // The limit is multiplied by 1024. With a pending limit of 50, the buffer counts as full
        // once the total exceeds 51200; a total of exactly 51200 is not full.
        return segmentSizeCounter.get() > SnapshotService2.pendingSnapshotLimit * 1024;
    }

    public void setEnabled(boolean senderEnabled) {
        this.senderEnabled = senderEnabled;
    }

    private void logSegments(List<RequestSegmentData> localRequestSegments) {
        if (logger.isDebugEnabled()) {
            for (RequestSegmentData data : localRequestSegments) {
                logger.debug(data.toString());
            }
        }
    }

    /**
     * Sets the default summary if the segment has none, then appends the segment's log messages to the summary. Log
     * messages are cut off once they exceed 256 characters.
     *
     * @param requestSegmentData RequestSegmentData instance that contains the log messages to merge.
     * @param defaultSummary Summary text used when the segment has none.
     */
    public static void mergeLogMessages(final RequestSegmentData requestSegmentData, String defaultSummary) {
        // Only an empty or missing summary is replaced, so a summary set earlier wins over the BT
        // name.
        if (StringUtils.isEmpty(requestSegmentData.getSummary())) {
            // Use the default summary when none is set.
            requestSegmentData.setSummary(defaultSummary);
        }

        NameValuePair[] logNvpArray = requestSegmentData.getLogMessages();
        // With no log messages the method ends after applying the default summary.
        if (logNvpArray != null) {
            final int LOG_TRUNCATION_SIZE = 256;
            StringBuilder summaryFromLogEntries = new StringBuilder(LOG_TRUNCATION_SIZE);
            for (NameValuePair nameValuePair : logNvpArray) {
                summaryFromLogEntries.append(nameValuePair.getValue());
                // The length is checked after appending, so the text can exceed 256. Values of 200
                // and 100 characters give 300; the marker is then added and the remaining messages
                // are skipped.
                if (summaryFromLogEntries.length() > LOG_TRUNCATION_SIZE) {
                    summaryFromLogEntries.append(encodedStrings[11]);
                    break;
                }
            }

            StringBuilder complete = new StringBuilder(300);

            String originalSummary = requestSegmentData.getSummary();
            if (originalSummary != null) {
                originalSummary = originalSummary.trim();
            }

            String messagesSummary = summaryFromLogEntries.toString().trim();
            complete.append(originalSummary);

            // The separator is added only when both the trimmed summary and the trimmed log text
            // are non-empty.
            if (!StringUtils.isEmpty(originalSummary) && messagesSummary.length() > 0) {
                complete.append(encodedStrings[12]);
            }

            complete.append(summaryFromLogEntries.toString());

            requestSegmentData.setSummary(complete.toString());
        }
    }


    /**
     * Fires a debug snapshot event for this segment if snapshot listeners are registered.
     *
     * @param requestSegmentData a {@code RequestSegmentData} instance.
     * @param monitor A {@code TransactionMonitor} service instance.
     */
    public void fireDebugEvent(RequestSegmentData requestSegmentData, TransactionMonitor monitor) {
        // Returns before any lookup when no snapshot listeners are registered.
        if (!AgentDebugEventSender.hasSnapshotListeners) {
            return;
        }

        try {
            MonitoredTransaction monitoredTransaction = monitor.getTransaction(requestSegmentData.getBusinessTransactionId());

            // Fallback that carries only the id, used when the monitor has no transaction for it.
            BusinessTransaction bt = new BusinessTransaction();
            bt.setId(requestSegmentData.getBusinessTransactionId());

            AgentDebugSnapshotEvent event = new AgentDebugSnapshotEvent(
                    encodedStrings[3], requestSegmentData,
                    requestSegmentData.isFirstInChain() ? encodedStrings[2] : encodedStrings[1],
                    requestSegmentData.getRequestGUID(), requestSegmentData.getDiagnosticSessionGUID(),
                    (monitoredTransaction != null) ? monitoredTransaction.toBusinessTransaction() : bt, requestSegmentData.getDeepDivePolicy());

            AgentDebugEventSender.getInstance().onEvent(event);
        }
        catch (Throwable t) {
            // Anything thrown while building or sending the event is logged here, so it cannot
            // change submitRequest's result.
            logger.error(t.toString(), t);
        }
    }


    public Task createResetTask() {
        // The returned task zeroes both byte counters through resetCounters and leaves the queues
        // alone.
        return new SnapshotResetTask2(this);
    }

    /*
     Encoded message strings.
     */
    private static final String[] encodedStrings = new String[]
            {
                    /*00*/ decodeString(encodeChars("")),
                    /*01*/ decodeString(encodeChars("")),
                    /*02*/ decodeString(encodeChars("")),
                    /*03*/ decodeString(encodeChars("")),
                    /*04*/ decodeString(encodeChars("")),
                    /*05*/ decodeString(encodeChars("")),
                    /*06*/ decodeString(encodeChars("")),
                    /*07*/ decodeString(encodeChars("")),
                    /*08*/ decodeString(encodeChars("")),
                    /*09*/ decodeString(encodeChars("")),
                    /*10*/ decodeString(encodeChars("")),
                    /*11*/ decodeString(encodeChars("")),
                    /*12*/ decodeString(encodeChars("")),
                    /*13*/ decodeString(encodeChars("")),
                    /*14*/ decodeString(encodeChars("")),
                    /*15*/ decodeString(encodeChars("")),
                    /*16*/ decodeString(encodeChars("")),
                    /*17*/ decodeString(encodeChars("")),
                    /*18*/ decodeString(encodeChars("")),
                    /*19*/ decodeString(encodeChars("")),
                    /*20*/ decodeString(encodeChars("")),
                    /*21*/ decodeString(encodeChars("")),
                    /*22*/ decodeString(encodeChars("")),
                    /*23*/ decodeString(encodeChars("")),
                    /*24*/ decodeString(encodeChars("")),
                    /*25*/ decodeString(encodeChars("")),
                    /*26*/ decodeString(encodeChars("")),
                    /*27*/ decodeString(encodeChars("")),
                    /*28*/ decodeString(encodeChars("")),
                    /*29*/ decodeString(encodeChars("")),
                    /*30*/ decodeString(encodeChars("")),
                    /*31*/ decodeString(encodeChars("")),
                    /*32*/ decodeString(encodeChars("")),
                    /*33*/ decodeString(encodeChars("")),
                    /*34*/ decodeString(encodeChars("")),
                    /*35*/ decodeString(encodeChars("")),
                    /*36*/ decodeString(encodeChars("")),
                    /*37*/ decodeString(encodeChars(""))
            };

    /**
     * Static fields are set during class initialization, before the constructor hands this logger
     * to the context logger.
     */
    private static final Logger logger = Logger.getLogger(decodeString(encodeChars("")));


    private static char[] encodeChars(String text) {
        char[] result = text.toCharArray();
        if (result.length < 2)
            result[0] ^= 0x31;
        return result;
    }

    private static String decodeString(char[] input) {
        // Changes the given array in place, XOR-ing each character with a key that repeats every
        // five positions, and returns an interned string.
        for (int i = 0, len = input.length; i < len; i++) {
            input[i] ^= (i % 5) != 0 ? (i % 5) != 1 ? (i % 5) != 2 ? (i % 5) != 3 ? 49 : 46 : 23 : 30 : 82;
        }
        return new String(input).intern();
    }


}
