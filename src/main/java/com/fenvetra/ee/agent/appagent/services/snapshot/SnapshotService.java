package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.agent.appagent.kernel.spi.IAgentService;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.CallInfo;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallStackRoot;
import com.fenvetra.ee.agent.appagent.services.snapshot.hspot.HotspotMonitor;
import com.fenvetra.ee.agent.appagent.services.snapshot.hspot.HotspotRecorder;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.controller.api.constants.CallType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ProcessSnapshotData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotPolicy;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;

import java.util.Map;

/**
 * The snapshot service as the kernel and the transaction monitor see it: decides which
 * transactions are snapshotted, collects their call graphs, exit calls and hotspots and
 * reports them.
 */
public interface SnapshotService extends IAgentService, SnapshotContext {

    boolean isRawSqlEnabled();

    void applySnapshotDecision(TransactionContext3 ctx);

    SnapshotConfig2 evaluateSnapshotPolicy(TransactionContext3 ctx);

    void reportProcessSnapshot(ProcessSnapshotData psdata);

    void captureSnapshot(TransactionContext3 ctx, CallStackRoot callStackRoot);

    void captureSnapshotForRequest(TransactionContext3 ctx, TransactionContext2 snCtx, CallStackRoot callStackRoot);

    void captureErrorSnapshot(TransactionContext3 ctx, long snapshotInterval);

    void captureHotspotSnapshot(TransactionContext3 ctx, HotspotRecorder hrobj);

    void reportStallSnapshot(TransactionContext3 ctx, TransactionContext2 snCtx, IConfigurationChannel configChannel,
                             Thread blockingThread, String rootJobGuid, int stackDepth, boolean driverName,
                             long stackTotal, int isError);

    void finishSnapshot(TransactionContext3 ctx);

    void registerCall(CallInfo callInfo, CallType type);

    void registerCallName(String dbName, CallType callType);

    /** Whether a call name is registered for the class (by registerTypedCall or registerCall). */
    boolean isRegistered(String className);

    boolean isSnapshotAllowed(TransactionContext3 ctx);

    void addFetchTime(TransactionContext3 ctx, long fetchTime);

    /** An exit call of the snapshotted segment begins: the snapshot records it, or skips it past the limits. */
    void handleExitPoint(TransactionContext3 ctx, TransactionExitPointType exitPointType, TransactionNode sourceNode);

    /** The exit call that began goes into no snapshot (it is unnamed, unresolved or below the thresholds). */
    void cancelSnapshot(TransactionContext3 ctx);

    /** The duration (ms) from which a database call is kept in a snapshot with its details. */
    int getSnapshotThreshold();

    void handleExitCall(TransactionContext3 ctx, SnapshotExitCall exitCall, TransactionExitPointType exitPointType,
                        TransactionNode sourceNode);

    void addExitCall(TransactionContext3 ctx, SnapshotExitCall exitCall);

    void addExitCallAt(TransactionContext3 ctx, SnapshotExitCall exitCall, int depth);

    void addExitCalls(TransactionContext3 ctx, Map<String, Map<String, SnapshotExitCall>> exitPoints);

    void beginSnapshot(TransactionContext3 ctx);

    void endSnapshot(TransactionContext3 ctx);

    int resolveCallDepth();

    /** The duration (ms) from which the iteration of a JDBC result set is kept in a snapshot: that of a JDBC call. */
    int getMinDurationForJDBCResultSetIterationSample();

    /** The duration (ms) from which a custom activity's hand-off call is kept in a snapshot: that of any call. */
    int getMinDurationForCustomActivityHandOffCallSample();

    /** Whether hand-off calls shorter than that duration are left out of the snapshot's samples. */
    boolean isShouldOptimizeCustomActivityHandOffCallForSampling();

    int getCallDepth();

    void setBufferFull(boolean bufferFull);

    void refresh();

    HotspotMonitor getHotspotMonitor();

    /** Whether a diagnostic session (or a named on-demand request) asks for snapshots of the business transaction. */
    boolean hasSnapshotFor(long transactionId);

    /** Sends the debug snapshot event to the registered snapshot listeners. */
    void sendDebugSnapshotEvents();
}
