package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallGraphSettings;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallStackCapture;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallStackContext;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallStackRoot;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallStackSampler2;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.StackSample;
import com.fenvetra.ee.agent.appagent.services.snapshot.hspot.HotspotRecorder;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ResultSink;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.SnapshotInfoFactory;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ThresholdCheckResult;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi.ErrorType;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.CallGraph;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestUserExperience;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.util.spi.EventPublisher;
import com.fenvetra.runtime.util.Clock;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The snapshot of one business transaction segment while it is taken: the policy that asked
 * for it, its timing, the exit calls and call graph collected, its properties and errors.
 * Created by TransactionContext.createSnapshot and reported by SnapshotReporter.
 */
public class SnapshotData
{
    /** How the call graph samples of a snapshot take CPU time into account. */
    public enum CpuTimeCapture
    {
        NONE, BLOCK_WAIT, BLOCK_WAIT_CPU, ESTIMATE_BLOCK_WAIT
    }

    /** Where a snapshot is in its life. */
    public enum State
    {
        CREATED, STARTED, RECORDED, SKIPPED, FINISHED, DISCARDED
    }

    private static final Logger LOG = Logger.getLogger(SnapshotData.class.getName());

    private final String guid = UUID.randomUUID().toString();
    private final String policy;
    private final String deepDivePolicy;
    private final SnapshotManager5 owner;
    private final String eumRequestGuid;
    private final String correlationGuid;
    private TransactionContext3 context;
    private String correlationGuidName;
    private volatile State state = State.CREATED;
    private long startTime;
    private final long segmentStartTime;
    private long endTime;
    private int elapsedMillis = -1;
    private long fetchTime;
    private int callCount;
    private boolean diagnostic;
    private String diagSessionId;
    private boolean stalled;
    private boolean slowDetected;
    private boolean hasErrors;
    private long serviceEndpointId;
    private boolean exitPointsTruncated;
    private CallGraph callGraph;
    private HotspotRecorder hotspotRecorder;
    private ConditionCheck captureSettings;
    private String transactionId;
    private long endToEndLatency;
    private RequestUserExperience endToEndUserExperience;
    private ResultSink resultSink;
    private CallStackSampler2 sampler;
    private boolean captureBegun;
    private final Map<String, String> transactionProperties = new LinkedHashMap<String, String>();
    private final List<ErrorInfo> errors = new ArrayList<ErrorInfo>();
    private final ExitCalls exitCalls = new ExitCalls();
    private final AsyncExitCalls asyncExitCalls = new AsyncExitCalls();

    /** The business transactions and policies whose snapshots took their own call graph, shared by all snapshots. */
    private static final KeyCache CALL_GRAPH_CACHE = new KeyCache(1000);

    public SnapshotData(TransactionContext3 context, String policy, String deepDivePolicy, SnapshotManager5 owner,
                        String eumRequestGuid, String correlationGuid)
    {
        this.context = context;
        this.policy = policy;
        this.deepDivePolicy = deepDivePolicy;
        this.owner = owner;
        this.eumRequestGuid = eumRequestGuid;
        this.correlationGuid = correlationGuid;
        if (context != null)
        {
            this.startTime = context.getStartTime();
        }
        this.segmentStartTime = this.startTime;
    }

    /** Binds the snapshot to the context that now carries the transaction. */
    public void attach(TransactionContext3 context)
    {
        this.context = context;
    }

    public TransactionContext3 getContext()
    {
        return context;
    }

    public String getGuid()
    {
        return guid;
    }

    public String getPolicy()
    {
        return policy;
    }

    public String getDeepDivePolicy()
    {
        return deepDivePolicy;
    }

    public void setCorrelationGuidName(String correlationGuidName)
    {
        this.correlationGuidName = correlationGuidName;
    }

    public long getBusinessTransactionId()
    {
        MonitoredTransaction origin = context != null ? context.getOrigin() : null;
        return origin != null ? origin.getId() : 0L;
    }

    public String getBusinessTransactionName()
    {
        return context != null ? context.getName() : null;
    }

    /** The exit points that led to this segment, oldest first. */
    public List<ExitPoint> getCallChain()
    {
        return context != null ? context.getSegments() : null;
    }

    public State getState()
    {
        return state;
    }

    /** Why the snapshot ended: the state it ended in. */
    public State getEndReason()
    {
        return state;
    }

    public void begin()
    {
        state = State.STARTED;
    }

    public void markRecorded()
    {
        state = State.RECORDED;
    }

    public void markSkipped()
    {
        state = State.SKIPPED;
    }

    /**
     * Begins the snapshot and the sampling of its call graph from the given root on the segment's
     * thread: a capture that builds the graph from at most maxSamples queued stack samples, and a
     * sampler that takes them at the interval of the call graph settings (the deep-dive interval for
     * a deep dive).
     * @return true if the snapshot began; it then holds its place in the call stack context until it
     *         ends (see {@link #shouldRelease()})
     */
    public boolean beginCapture(TransactionContext3 context, CallStackRoot root, int maxSamples, CpuTimeCapture cpuTimeCapture,
                                CallStackContext callStackContext, CallGraphSettings settings, boolean deepDive)
    {
        if (isFinished() || !callStackContext.allowsSnapshot())
        {
            return false;
        }
        attach(context);
        begin();
        if (root != null)
        {
            EventPublisher publisher = AgentConfiguration.getEventPublisher();
            Thread thread = context.getThread() != null ? context.getThread() : Thread.currentThread();
            StackSample firstSample = new StackSample(Clock.currentTimeMillis(), thread.getStackTrace());
            CallStackCapture capture = new CallStackCapture(context, root, firstSample, this, maxSamples, cpuTimeCapture, publisher, settings);
            sampler = new CallStackSampler2(context, publisher, settings, callStackContext, capture, 0, deepDive, cpuTimeCapture,
                    false, false, 0L);
            capture.startSampling(settings.getDepthLimit(deepDive), null);
            sampler.begin(this);
        }
        captureBegun = true;
        return true;
    }

    /** The sampler of the call graph while the capture runs, else null. */
    public CallStackSampler2 getSampler()
    {
        return sampler;
    }

    /** True once the capture began: the snapshot's place in the call stack context is to be freed as it ends. */
    public boolean shouldRelease()
    {
        return captureBegun;
    }

    public void finish()
    {
        CallStackSampler2 begunSampler = sampler;
        sampler = null;
        if (begunSampler != null)
        {
            begunSampler.finish(this);
        }
        if (state != State.DISCARDED)
        {
            state = State.FINISHED;
        }
    }

    /** Drops the snapshot: it is not reported. */
    public void discard()
    {
        state = State.DISCARDED;
    }

    public boolean isActive()
    {
        return state == State.STARTED || state == State.RECORDED || state == State.SKIPPED;
    }

    public boolean isFinished()
    {
        return state == State.FINISHED || state == State.DISCARDED;
    }

    public boolean isIgnored()
    {
        return state == State.DISCARDED;
    }

    /** Back to a fresh snapshot of the same policy, for a transaction that starts over. */
    public void reset()
    {
        state = State.CREATED;
        callCount = 0;
        fetchTime = 0L;
        elapsedMillis = -1;
        exitPointsTruncated = false;
        callGraph = null;
        resultSink = null;
        sampler = null;
        captureBegun = false;
        hasErrors = false;
        errors.clear();
        transactionProperties.clear();
        exitCalls.calls.clear();
        asyncExitCalls.calls.clear();
    }

    public long getStartTime()
    {
        return startTime;
    }

    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime)
    {
        this.endTime = endTime;
    }

    public void setElapsedMillis(int elapsedMillis)
    {
        this.elapsedMillis = elapsedMillis;
    }

    /** The time the segment took: as set by a stall or slow check, else from its start and end. */
    public int getTimeTakenMillis()
    {
        if (elapsedMillis >= 0)
        {
            return elapsedMillis;
        }
        return endTime > startTime ? (int) (endTime - startTime) : 0;
    }

    /** The slowest snapshots are kept first when the queue is full. */
    public int getPriority()
    {
        return getTimeTakenMillis();
    }

    /**
     * True where the capture began after the segment started (a snapshot taken while the request
     * ran, e.g. on an error or a hotspot), so the call graph misses the segment's beginning.
     */
    public boolean getDelayedDeepDive()
    {
        return startTime > segmentStartTime;
    }

    /** How long after the segment's start the capture began, in milliseconds. */
    public int getDelayedDeepDiveOffset()
    {
        return getDelayedDeepDive() ? (int) (startTime - segmentStartTime) : 0;
    }

    public void addFetchTime(long fetchTime)
    {
        this.fetchTime += fetchTime;
    }

    public int getCallCount()
    {
        return callCount;
    }

    public void incrementCallCount()
    {
        callCount++;
    }

    public void setDiagnostic(boolean diagnostic)
    {
        this.diagnostic = diagnostic;
    }

    public String getDiagSessionId()
    {
        return diagSessionId;
    }

    public void setDiagSessionId(String diagSessionId)
    {
        this.diagSessionId = diagSessionId;
    }

    public void setCaptureSettings(ConditionCheck captureSettings)
    {
        this.captureSettings = captureSettings;
    }

    public void setTransactionId(String transactionId)
    {
        this.transactionId = transactionId;
    }

    public String getTransactionId()
    {
        return transactionId;
    }

    /** The exit call of the upstream tier that started this segment, as its correlation header gave it. */
    public String getSnapshotExitSequence()
    {
        return context != null ? context.getStartSequence() : null;
    }

    /**
     * Takes the end-to-end latency of the transaction that this segment ends (see
     * EndToEndLatencyMetric) and the user experience that its thresholds give it.
     */
    public void record(int endToEndLatency, ThresholdCheckResult thresholdResult, TransactionContext3 context)
    {
        this.endToEndLatency = endToEndLatency;
        this.endToEndUserExperience = thresholdResult != null ? ThresholdCheckResult.toUserExperience(thresholdResult.getResult()) : null;
    }

    public long getEndToEndLatency()
    {
        return endToEndLatency;
    }

    public RequestUserExperience getEndToEndUserExperience()
    {
        return endToEndUserExperience;
    }

    /**
     * The request data of the segment (summary, thread, errors, business data) that its request
     * segment is filled from; built from the context once it is first asked for, null without one.
     */
    public synchronized ResultSink getResultSink()
    {
        if (resultSink == null && context != null && context.getOrigin() != null)
        {
            resultSink = SnapshotInfoFactory.buildSnapshotRecord(context, context.getOrigin());
        }
        return resultSink;
    }

    public void setStalled(boolean stalled)
    {
        this.stalled = stalled;
    }

    public void setSlowDetected(boolean slowDetected)
    {
        this.slowDetected = slowDetected;
    }

    public void setServiceEndpointId(long serviceEndpointId)
    {
        this.serviceEndpointId = serviceEndpointId;
    }

    public void setHasErrors(boolean hasErrors)
    {
        this.hasErrors = hasErrors;
    }

    /** The call graphs taken lately, by business transaction name and snapshot policy (see CallStackSampler2.finish). */
    public KeyCache getCache()
    {
        return CALL_GRAPH_CACHE;
    }

    /** The business transaction name under which the snapshot's call graph is kept in the cache. */
    public String getNameKey()
    {
        return getBusinessTransactionName();
    }

    /** The policy under which the snapshot's call graph is kept in the cache. */
    public String getValueKey()
    {
        return policy;
    }

    /**
     * Whether the snapshot took a call graph of its own: the first of its business transaction and
     * policy while the cache holds them. A snapshot that has one is entered in the cache.
     */
    public void setHasSnapshot(boolean hasSnapshot)
    {
        if (hasSnapshot)
        {
            CALL_GRAPH_CACHE.add(getNameKey(), getValueKey());
        }
    }

    public void setErrors(Collection<ErrorInfo> errors)
    {
        this.errors.clear();
        if (errors != null)
        {
            this.errors.addAll(errors);
        }
    }

    /** The messages logged at error level during the segment (its errors detected from loggers). */
    public NameValuePair[] getLogMessages()
    {
        List<NameValuePair> messages = new ArrayList<NameValuePair>();
        for (ErrorInfo error : errors)
        {
            if (error.getErrorType() == ErrorType.LOGGER_MESSAGE)
            {
                messages.add(new NameValuePair(error.getKey(), error.getMessage()));
            }
        }
        return messages.toArray(new NameValuePair[messages.size()]);
    }

    public int getLogMessageCount()
    {
        int count = 0;
        for (ErrorInfo error : errors)
        {
            if (error.getErrorType() == ErrorType.LOGGER_MESSAGE)
            {
                count++;
            }
        }
        return count;
    }

    public CallGraph getCallGraph()
    {
        return callGraph;
    }

    public void setCallGraph(CallGraph callGraph)
    {
        this.callGraph = callGraph;
    }

    /**
     * Takes the call graph sampled for the snapshot, marked as truncated where the sampler had to
     * stop early.
     */
    public void reportCallGraph(String rootName, int elementCount, long samplingMillis, CallGraph callGraph, boolean truncated)
    {
        if (callGraph != null)
        {
            callGraph.setDataTruncated(truncated);
        }
        this.callGraph = callGraph;
        if (LOG.isDebugEnabled())
        {
            LOG.debug("Call graph of snapshot " + guid + " rooted at " + rootName + ": " + elementCount
                    + " elements sampled in " + samplingMillis + " ms" + (truncated ? ", truncated" : ""));
        }
    }

    public void setHotspotRecorder(HotspotRecorder hotspotRecorder)
    {
        this.hotspotRecorder = hotspotRecorder;
    }

    public void addProperty(String name, String value)
    {
        transactionProperties.put(name, value);
    }

    public Map<String, String> getTransactionProperties()
    {
        return transactionProperties;
    }

    public ExitCalls getExitCalls()
    {
        return exitCalls;
    }

    /** The exit calls to forked threads (async activities) made under the snapshot. */
    public AsyncExitCalls getExitCallRegistry()
    {
        return asyncExitCalls;
    }

    /**
     * Adds an exit call made from the given node, unless the exit call limit is reached.
     * @return true if it was added
     */
    public boolean addExitCall(SnapshotExitCall exitCall, TransactionNode sourceNode)
    {
        if (exitCalls.isLimitReached())
        {
            return false;
        }
        exitCalls.add(exitCall);
        return true;
    }

    public boolean isExitPointsTruncated()
    {
        return exitPointsTruncated;
    }

    public String toString()
    {
        return guid + "," + policy + "," + state;
    }

    /** The exit calls of the snapshot, cut off once the exit call limit is reached. */
    public class ExitCalls
    {
        private final List<SnapshotExitCall> calls = new ArrayList<SnapshotExitCall>();
        private boolean limitReached;

        public void add(SnapshotExitCall exitCall)
        {
            if (exitCall != null)
            {
                calls.add(exitCall);
            }
        }

        /** Adds the exit call at the given position in the call order. */
        public void addWithCount(SnapshotExitCall exitCall, int position)
        {
            if (exitCall != null)
            {
                calls.add(Math.max(0, Math.min(position, calls.size())), exitCall);
            }
        }

        /** Adds the exit calls collected per kind and per key (see ThreadState). */
        public void addAll(Map<String, Map<String, SnapshotExitCall>> exitPoints)
        {
            if (exitPoints == null)
            {
                return;
            }
            for (Map<String, SnapshotExitCall> byKey : exitPoints.values())
            {
                if (byKey != null)
                {
                    for (SnapshotExitCall exitCall : byKey.values())
                    {
                        add(exitCall);
                    }
                }
            }
        }

        /** Adds the exit calls a transaction made before its snapshot began (see SnapshotManager5). */
        public void addAll(Collection<SnapshotExitCall> exitCalls)
        {
            if (exitCalls != null)
            {
                for (SnapshotExitCall exitCall : exitCalls)
                {
                    add(exitCall);
                }
            }
        }

        public SnapshotExitCall[] getExitCalls()
        {
            return calls.toArray(new SnapshotExitCall[calls.size()]);
        }

        public boolean isLimitReached()
        {
            return limitReached;
        }

        public void setLimitReached(boolean limitReached)
        {
            this.limitReached = limitReached;
        }

        /** Marks the snapshot's exit points as truncated. */
        public void onLimitReached()
        {
            exitPointsTruncated = true;
        }
    }

    /** The exit calls to forked threads made under the snapshot, in the order they were made. */
    public static class AsyncExitCalls
    {
        private final List<SnapshotExitCall> calls = new ArrayList<SnapshotExitCall>();

        public synchronized void register(SnapshotExitCall exitCall)
        {
            if (exitCall != null)
            {
                calls.add(exitCall);
            }
        }
    }

    /** Pairs of keys, the most recent ones up to a bound (the oldest pair leaves first). */
    public static class KeyCache
    {
        private final Map<String, Boolean> keys;

        KeyCache(final int maxSize)
        {
            this.keys = new LinkedHashMap<String, Boolean>(16, 0.75f, true)
            {
                protected boolean removeEldestEntry(Map.Entry<String, Boolean> eldest)
                {
                    return size() > maxSize;
                }
            };
        }

        public synchronized boolean contains(String name, String value)
        {
            return keys.containsKey(name + '\u0000' + value);
        }

        synchronized void add(String name, String value)
        {
            keys.put(name + '\u0000' + value, Boolean.TRUE);
        }
    }
}
