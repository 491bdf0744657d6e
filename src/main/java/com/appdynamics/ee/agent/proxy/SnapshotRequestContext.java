/*
 * Per-request snapshot state for a business transaction: flags for requested, ready, enabled and
 * created, a start timestamp, time spent, a snapshot policy and the last built BTInfoResponse.
 * buildBtInfoResponse stores the response that later error logs read. attachSnapshot calls
 * createSnapshot, which uses the policy to decide whether a snapshot exists; it then fills in the
 * call graph and timing, finishes and reports the snapshot through RequestStateCache's snapshot
 * service, and marks it created.
 */
package com.appdynamics.ee.agent.proxy;

import appdynamics.pb.PHPAgentProtobufs;

import com.appdynamics.ee.agent.proxy.kernel.AbstractAgentProxy;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotConfig2;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotData;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.RequestSegmentHandler;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.CallGraph;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotPolicy;
import com.fenvetra.runtime.util.ExitPointNames;

public class SnapshotRequestContext
{
    private long sequenceNumber;
    private boolean requested;
    private boolean ready;
    /**
     * Holds the timestamp passed to start, not a flag; getTimestamp returns it.
     */
    private long enabled;
    private boolean snapshotEnabled;
    private boolean snapshotCreated;
    /**
     * Starts as SnapshotConfig2.NONE; setPolicy can set it to null, which createSnapshot reports
     * as an error.
     */
    private SnapshotConfig2 policy = SnapshotConfig2.NONE;
    private boolean firstCall;
    private long timeSpent;

    /**
     * Set only by buildBtInfoResponse; createSnapshot reads it when the policy is null, so the
     * response must be built first.
     */
    private PHPAgentProtobufs.BTInfoResponse btInfoResponse;
    /**
     * Taken from RequestStateCache's assertion status, so the empty-value checks in attachSnapshot
     * run only when assertions are on for that class.
     */
    static final boolean assertionsDisabled = !RequestStateCache.class.desiredAssertionStatus();

    public SnapshotRequestContext() {
    }

    public boolean getRequested()
    {
        return requested;
    }
    public void setRequested(boolean requested) {
        this.requested = requested;
    }

    public long getSequenceNumber()
    {
        return sequenceNumber;
    }
    public void setSequenceNumber(long sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public PHPAgentProtobufs.BTInfoResponse getBtInfoResponse() {
        return btInfoResponse;
    }

    /**
     * The call-graph request is added only when the proxy returns one; the built response is kept
     * and also returned.
     */
    public PHPAgentProtobufs.BTInfoResponse buildBtInfoResponse(PHPAgentProtobufs.BTInfoResponse.Builder builder){
        PHPAgentProtobufs.ProcessCallGraphRequest processCallGraphRequest = AbstractAgentProxy.getInstance().buildCallGraphRequest();
        if(processCallGraphRequest != null)
            builder.setProcessCallGraphReq(processCallGraphRequest);
        btInfoResponse = builder.build();
        return btInfoResponse;
    }

    /**
     * Records when the request started and whether it was the first call; neither is reset by any
     * other method.
     */
    public void start(long ts, boolean firstCall){
        this.enabled = ts;
        this.firstCall = firstCall;
    }

    public long getTimestamp()
    {
        return enabled;
    }

    public boolean getReady()
    {
        return ready;
    }
    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public long getTimeSpent()
    {
        return timeSpent;
    }
    public void setTimeSpent(long timeSpent) {
        this.timeSpent = timeSpent;
    }

    public void setPolicy(SnapshotConfig2 policy)
    {
        this.policy = policy;
    }

    public void setSnapshotEnabled(boolean snapshotEnabled)
    {
        this.snapshotEnabled = snapshotEnabled;
    }

    /**
     * When createSnapshot returns null the method returns early, nothing is reported and
     * snapshotCreated stays false.
     */
    public void attachSnapshot(TransactionContext3 tc, CallGraph cg, SnapshotInfo snapshotInfo, String requiredValue, String optionalValue, String secondOptionalValue, RequestSegmentHandler parent, int defaultTimeSpent)
    {
        SnapshotData data = createSnapshot(tc, snapshotInfo);
        if (data == null)
            return;
        data.setCallGraph(cg);
        // Uses the root element's time when the graph and root exist, otherwise the fallback; with
        // no graph and a default of 250 the elapsed time is 250.
        data.setElapsedMillis((cg != null) && (cg.getRoot() != null) ? cg.getRoot().getTimeSpentInMilliSec() : defaultTimeSpent);
        // The snapshot is finished before the parent segment handler and properties are added, and
        // reporting comes last.
        RequestStateCache.getSnapshotService().finishSnapshot(tc);
        data.getResultSink().getSegmentHandlers().add(parent);
        // The required value is always added; the two optional values are added only when
        // non-null.
        data.addProperty(strings[5], requiredValue);
        if (optionalValue != null)
        {
            // With assertions on, a non-null but empty optional value throws AssertionError
            // instead of being stored.
            if (!assertionsDisabled && (optionalValue.isEmpty())) throw new AssertionError();
            data.addProperty(strings[3], optionalValue);
        }
        if (secondOptionalValue != null)
        {
            if (!assertionsDisabled && (secondOptionalValue.isEmpty())) throw new AssertionError();
            data.addProperty(strings[4], secondOptionalValue);
        }
        RequestStateCache.getSnapshotService().reportSnapshot(data);
        // Set only after reportSnapshot returns, so a failure during reporting leaves it false.
        snapshotCreated = true;
    }

    /**
     * Three outcomes: a null policy logs an error and gives null, an enabled policy builds and
     * returns the snapshot, and a disabled one logs at debug level and gives null.
     */
    private SnapshotData createSnapshot(TransactionContext3 tc, SnapshotInfo snapshotInfo)
    {
        if(policy == null){
            RequestStateCache.logger.error(SnapshotRequestContext.strings[2] + btInfoResponse.getRequestID() + SnapshotRequestContext.strings[0] + btInfoResponse.getMessageID());
            return null;
        }
        if (policy.isEnabled()) {
            // The snapshot is created through the transaction context, named by describePolicy and
            // the policy's transaction name.
            SnapshotData data = tc.createSnapshot(describePolicy(policy), policy.getTransactionName(), RequestStateCache.getSnapshotService());
            for (SnapshotExitCall exitCall : snapshotInfo.getExitCalls())
                data.addExitCall(exitCall, null);
            // The snapshot is attached to the context before the diagnostic session key and
            // capture detail are set on it.
            tc.setSnapshot(data);
            data.setDiagSessionId(policy.getKey());
            data.setCaptureSettings(policy.getDetail());
            return data;
        }
        if(RequestStateCache.logger.isDebugEnabled())
            RequestStateCache.logger.debug(SnapshotRequestContext.strings[1]);
        return null;
    }

    /**
     * Sentinel configurations are described as CONTINUING; any other uses its own policy, given to
     * nullSafeToString as both arguments.
     */
    private static String describePolicy(SnapshotConfig2 snapshotConfig)
    {
        if (SnapshotSentinels.isSentinel(snapshotConfig)) {
            return ExitPointNames.nullSafeToString(SnapshotPolicy.CONTINUING,SnapshotPolicy.CONTINUING);
        }
        return ExitPointNames.nullSafeToString(snapshotConfig.getPolicy(),snapshotConfig.getPolicy());
    }

    /**
     * These static readers take the context as an argument and expose its flags to package code.
     */
    static boolean isSnapshotEnabled(SnapshotRequestContext context)
    {
        return context.snapshotEnabled;
    }

    static boolean isSnapshotCreated(SnapshotRequestContext context)
    {
        return context.snapshotCreated;
    }

    static boolean isFirstCall(SnapshotRequestContext context)
    {
        return context.firstCall;
    }

    private static final String[] strings = {
            decode(""), decode(""), decode(""), decode(""), decode(""), decode("")
    };

    // strings are stored XOR-masked with a repeating five-value pattern
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        // The mask depends on the character's position modulo 5, and each character is XORed with
        // it.
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 37;
                    break;
                case 1:
                    mask = 114;
                    break;
                case 2:
                    mask = 4;
                    break;
                case 3:
                    mask = 106;
                    break;
                default:
                    mask = 95;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }
}
