/*
 * Represents one exit call within a monitored transaction and holds its naming data, start time
 * and duration, and flags that decide whether it is reported. It also holds its children and
 * snapshot exit calls, plus totals of sync and async timings and socket reads and writes. The
 * start time is taken on construction, in nanoseconds when the exit point of the node's type is
 * enabled and in milliseconds otherwise. computeDuration then uses the same clock, so
 * usesNanoTimer must be checked to read getStartTime or getDuration. The exit point type and name
 * come from owner when it is set, otherwise from parent. Lists are created on first add and their
 * getters can return null.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.protocol.ComponentIdParser;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.StackSample;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.BackendDiscoveryState;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExecutionInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallback;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPointFilter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.network.ConnectionRecord;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.reflect.ClassLoaderLookup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TransactionNode implements ExitCallback {

    /**
     * Set by one constructor; when present it takes precedence over parent for the exit point
     * type, name and class shown in toString.
     */
    private AbstractExitPointMonitor owner;
    public static final String ROOT_NAME = ComponentIdParser.getRootName();
    private String name;
    private String qualifier;
    private ExitCallInfo exitCallInfo;
    /**
     * Nanoseconds when usesNanoTimer is true, otherwise milliseconds; stays 0 for the no-argument
     * constructor.
     */
    private long startTime;
    private boolean async;
    private boolean marked;
    private boolean excluded;
    private boolean internal;
    private long duration;
    private ErrorInfo context;
    private int depth;

    private CallDetails metadata;

    private StackSample callStack;

    private String tag;

    /**
     * Stays -1 until setType is called.
     */
    private short type = -1;

    private String rawName;

    private boolean sampled = false;

    private boolean forceCapture = false;

    /**
     * Defaults to true; setTransaction replaces it with the transaction's correlation setting.
     */
    private boolean enabled = true;

    private BackendDiscoveryState transaction = null;

    private boolean complete;

    private String alias;

    /**
     * Stays 0 unless setValue receives a key with a non-null inner key.
     */
    private long value;

    private boolean usesNanoTimer = false;

    /**
     * Both lists stay null until the first add, and their getters return that null.
     */
    private List<SnapshotExitCall> exitCalls = null;
    private List<TransactionNode> children = null;

    /**
     * Summed by recordSync and recordAsync, with the matching counts below.
     */
    private long syncTimeTotal;
    private long asyncTimeTotal;
    private long syncWaitTotal;
    private long asyncWaitTotal;

    private int syncCount;
    private int asyncCount;

    private long socketReadCount;
    private long socketReadTime;
    private long socketReadBytes;
    private long socketWriteCount;
    private long socketWriteTime;
    private long socketWriteBytes;

    /**
     * Computed once by getDisplayName; later changes to name or async do not refresh it.
     */
    private String displayName;

    private Collection<ConnectionRecord> networkCalls;

    /**
     * Used only when owner is null.
     */
    AbstractExitCallInterceptor parent;

    private static final String[] strings;

    public boolean usesNanoTimer() {
        return usesNanoTimer;
    }

    public BackendDiscoveryState getTransaction() {
        return transaction;
    }

    /**
     * A null transaction leaves enabled as it was.
     */
    public void setTransaction(BackendDiscoveryState transaction) {
        this.transaction = transaction;
        if (this.transaction != null) {
            setEnabled(transaction.isCorrelationEnabled());
        }
    }

    public TransactionNode(AbstractExitPointMonitor owner) {
        this.owner = owner;
        // owner is assigned first because initStartTime reads the exit point type through it.
        initStartTime();
    }

    /**
     * The nano clock is chosen only when a type exists and its enabled flag, indexed by its
     * ordinal, is set; with neither owner nor parent the millisecond clock is used.
     */
    private void initStartTime() {

        if (getExitPointType() != null && TransactionMonitorService4.exitPointEnabled[ExitPointNames.ordinalOf(
                getExitPointType())]) {
            startTime = Clock.nanoTime();
            usesNanoTimer = true;
            if (!AgentState.singleStep) {
                return;
            }
        }
        startTime = Clock.currentTimeMillis();
    }

    /**
     * Chooses between two readings the caller already took, by the same rule as initStartTime but
     * through isExitPointEnabled.
     */
    private void setStartTimes(long millisTime, long nanoTime) {

        if (getExitPointType() != null && TransactionMonitorService4.isExitPointEnabled(
                ExitPointNames.ordinalOf(getExitPointType()))) {
            startTime = nanoTime;
            usesNanoTimer = true;
            if (!AgentState.singleStep) {
                return;
            }
        }
        startTime = millisTime;
    }

    /**
     * Leaves owner, parent and startTime unset, so the start time is 0 and the millisecond clock
     * applies.
     */
    public TransactionNode() {
    }

    public TransactionNode(AbstractExitCallInterceptor parent) {
        this.parent = parent;
        initStartTime();
    }

    public TransactionNode(AbstractExitCallInterceptor parent, long millisTime, long nanoTime) {
        this.parent = parent;
        setStartTimes(millisTime, nanoTime);
    }

    public List<SnapshotExitCall> getExitCalls() {
        return exitCalls;
    }

    public void addExitCall(SnapshotExitCall newCall) {

        if (null == exitCalls) {
            // Small initial capacity, since most nodes hold only a few exit calls.
            exitCalls = new ArrayList<SnapshotExitCall>(2);
        }

        exitCalls.add(newCall);
    }

    public List<TransactionNode> getChildren() {
        return children;
    }

    public void addChild(TransactionNode child) {
        if (null == children) {
            children = new ArrayList<TransactionNode>(2);
        }

        children.add(child);
    }

    /**
     * List.remove takes out only the first element equal to child; nothing happens when no
     * children were added.
     */
    public void removeChild(TransactionNode child) {
        if (null != children) {
            children.remove(child);
        }
    }

    /**
     * False both when the list was never created and when it is empty.
     */
    public boolean hasExitCalls() {
        return null != exitCalls && exitCalls.size() > 0;
    }

    public String getName4() {
        return name;
    }

    public String getDisplayName() {
        if (displayName == null) {
            if (async) {
                // An async node gets a formatted name built from two fixed fragments and the plain
                // name; the result is cached in displayName.
                displayName = String.format(strings[0], strings[1], name);
                if (AgentState.singleStep) {
                    displayName = name;
                }
            } else {
                displayName = name;
            }
        }

        return displayName;

    }

    /**
     * Obtain the instant in time at which this Transaction Node was created, in milliseconds, or in nanoseconds
     * when the nano timer is used.
     *
     * @return the start time of this node.
     */
    public long getStartTime() {

        return startTime;
    }

    /**
     * Sets the Name of this transaction node, with a fixed prefix removed from its start.
     *
     * @param name - the name (Snapshot classifier) to be applied to this node.
     */
    public void setName(String name) {
        boolean forcedOpt0 = AgentState.singleStep;
        while (name.startsWith("")) {
            name = name.substring("".length());
            if (forcedOpt0) {
                break;
            }
        }
        this.name = name;
    }

    /**
     * Sets the duration of this Transaction Node.
     */
    public void computeDuration() {

        // Uses the same clock that set startTime, so the difference has the same unit.
        if (usesNanoTimer()) {
            duration = Clock.nanoTime() - startTime;
            if (!AgentState.singleStep) {
                return;
            }
        }
        duration = Clock.currentTimeMillis() - startTime;
    }

    /**
     * Obtain the duration of this Transaction Node as an int.
     *
     * @return the duration of this node in millis, or in nanos when the nano timer is used.
     */
    public int getDuration() {
        // The cast keeps only the low 32 bits: a nanosecond duration over 2,147,483,647 ns (about
        // 2.15 s) does not fit and wraps.
        return (int) duration;
    }

    public ExitCallInfo getExitCallInfo() {
        return exitCallInfo;
    }

    public void setExitCallInfo(ExitCallInfo exitCallInfo) {
        this.exitCallInfo = exitCallInfo;
    }

    public boolean matches(ExecutionInterceptor interceptor) {
        // Only owner is compared; a node built from a parent interceptor is not matched by it.
        return CollectionUtils.areEqual(owner, interceptor);
    }

    public boolean isEqualTo(Object obj) {
        return CollectionUtils.areEqual(this, obj);
    }

    /**
     * Is this marked.
     *
     * @return true if this node has been marked.
     */
    public boolean isMarked() {
        return marked;
    }

    /**
     * Set the marked status of this Transaction Node.
     *
     * @param marked the new marked status of this Transaction Node.
     */
    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    /**
     * Convenience method that determines internality based on the 'internal' flag explicitly set for this Transaction Node and whether this node uses the
     * 'ROOT_NAME' as the Snapshot Name.
     *
     * @return <code>true</code> if this Transaction node's name is ROOT_NAME, or if
     *         the internal flag has been set.
     */
    public boolean isInternal() {
        // Requires a name to be set, because name.equals is called before the internal flag is
        // checked.
        return name.equals(ROOT_NAME) || internal;
    }

    /**
     * Sets the internal flag of this Transaction Node.
     *
     * @param internal whether this Transaction Node should be deemed as internal regardless of its name
     */
    public void setInternal(boolean internal) {
        this.internal = internal;
    }

    public TransactionExitPointType getExitPointType() {
        // Falls back to parent, then to null when neither is set.
        return owner != null ? owner.getExitPointType()
                : parent != null ? parent.getExitPointType() : null;
    }

    public String getExitPointName() {
        return owner != null ? owner.getExitPointName()
                : parent != null ? parent.getExitPointName() : null;
    }

    public String getResolvedName() {
        // When the filter matches the type and name, the specific exit point name is reported;
        // otherwise a string derived from the type, or null when there is no type.
        if (ExitPointFilter.getInstance().matches(getExitPointType(), getExitPointName())) {
            return getExitPointName();
        } else {
            return getExitPointType() != null ? ExitPointNames.nullSafeToString(getExitPointType(), getExitPointType()) : null;
        }
    }

    public boolean isExcluded() {
        return excluded;
    }

    public void setExcluded(boolean excluded) {
        this.excluded = excluded;
    }

    @Override
    public String toString() {
        // Class of whichever of owner or parent is set, with owner taking precedence.
        Class<?> klass = owner != null ? owner.getClass()
                : parent != null ? parent.getClass() : null;

        // The identity hash tells apart nodes whose fields print the same.
        return (strings[2] + (klass != null ? ClassLoaderLookup.getClassName(klass)
                        : null) + strings[7] +
                getExitPointType() + strings[6] +
                name + '\'' + strings[4] +
                qualifier + '\'' + strings[5] +
                exitCallInfo + strings[3] +
                System.identityHashCode(this) + ']');
    }

    public void setContext(ErrorInfo context) {
        this.context = context;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public int getDepth() {
        return depth;
    }

    public ErrorInfo getContext() {
        return context;
    }

    public boolean hasData() {
        // True as soon as any one of name, qualifier or exitCallInfo is set.
        return name != null || qualifier != null || exitCallInfo != null;
    }

    public void setQualifier(String qualifier) {
        this.qualifier = qualifier;
    }

    public String getQualifier() {
        return qualifier;
    }

    public void setMetadata(CallDetails metadata) {
        this.metadata = metadata;
    }

    public CallDetails getMetadata() {
        return metadata;
    }

    public void setCallStack(StackSample callStack) {
        this.callStack = callStack;
    }

    public StackSample getCallStack() {
        return callStack;
    }

    public boolean isRemote() {
        // A plain node is never remote.
        return false;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public short getType() {
        return type;
    }

    public void setType(short type) {
        this.type = type;
    }

    public void setRawName(String rawName) {
        this.rawName = rawName;
    }

    public String getRawName() {
        return rawName;
    }

    public boolean isSampled() {
        return sampled;
    }

    public boolean isForceCapture() {
        return forceCapture;
    }

    public void setSampled(boolean sampled) {
        this.sampled = sampled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public long getValue() {
        return value;
    }

    public void setValue(AbstractCallKey key) {
        // A missing key or inner key keeps the previous value instead of resetting it.
        if (key != null && key.getKey() != null) {
            value = key.getKey().getId();
        }
    }

    void recordSync(long nanos, long waitNanos) {

        // Each call adds one sample, e.g. 3,000 ns and then 5,000 ns give a total of 8,000 with a
        // count of 2.
        syncTimeTotal += nanos;
        syncWaitTotal += waitNanos;
        ++syncCount;
    }

    void recordAsync(long nanos, long waitNanos) {

        asyncTimeTotal += nanos;
        asyncWaitTotal += waitNanos;
        ++asyncCount;
    }

    public int getSyncCount() {
        return syncCount;
    }

    public long getSyncTimeTotal() {
        return syncTimeTotal;
    }

    public long getSyncWaitTotal() {
        return syncWaitTotal;
    }

    public int getAsyncCount() {
        return asyncCount;
    }

    public long getAsyncTimeTotal() {
        return asyncTimeTotal;
    }

    public long getAsyncWaitTotal() {
        return asyncWaitTotal;
    }

    public boolean hasTimings() {
        // True after at least one recordSync or recordAsync call.
        return syncCount + asyncCount > 0;
    }

    public void setAsync(boolean async) {
        this.async = async;
    }

    public boolean isAsync() {
        return async;
    }

    /**
     * Socket reads made while this node was the transaction's current exit call.
     */
    public void addBytesRead(long time, long bytes) {
        // Time, bytes and count grow together, so the count gives the number of reads behind the
        // totals.
        socketReadTime += time;
        socketReadBytes += bytes;
        ++socketReadCount;
    }

    /**
     * Socket writes made while this node was the transaction's current exit call.
     */
    public void addBytesWritten(long time, long bytes) {
        socketWriteTime += time;
        socketWriteBytes += bytes;
        ++socketWriteCount;
    }

    public boolean isReportable() {
        // Both conditions are needed: disabled or excluded nodes are not reported.
        return enabled && !excluded;
    }

    /**
     * The errors of the snapshot exit calls captured for this node.
     */
    public int getErrorCount() {
        // Sums the error counts of all snapshot exit calls; 0 when none were added.
        int errors = 0;
        if (exitCalls != null) {
            for (SnapshotExitCall exitCall : exitCalls) {
                errors += exitCall.getErrorCount();
            }
        }
        return errors;
    }

    // an exit call counts its errors only; HTTP errors, exceptions, redirects and SLA
    // violations are counted for the business transaction as a whole

    public int getHttpErrorCount() {
        return 0;
    }

    public int getExceptionCount() {
        return 0;
    }

    public int getRedirectCount() {
        return 0;
    }

    public int getSlaWarningCount() {
        return 0;
    }

    public int getSlaCriticalCount() {
        return 0;
    }

    public boolean hasSocketMetrics() {
        // True once any read or write has been recorded.
        return socketReadCount + socketWriteCount > 0;
    }

    public long getSocketReadCount() {
        return socketReadCount;
    }

    public long getSocketReadTime() {
        return socketReadTime;
    }

    public long getSocketReadBytes() {
        return socketReadBytes;
    }

    public long getSocketWriteCount() {
        return socketWriteCount;
    }

    public long getSocketWriteTime() {
        return socketWriteTime;
    }

    public long getSocketWriteBytes() {
        return socketWriteBytes;
    }

    public void setNetworkCalls(Collection<ConnectionRecord> networkCalls) {
        this.networkCalls = networkCalls;
    }

    public Collection<ConnectionRecord> getNetworkCalls() {
        // Never returns null; an unset collection becomes an empty one.
        if (networkCalls == null) {

            return CollectionUtils.emptyCollection();
        }
        return networkCalls;
    }

    static {
        // Fills the eight fragments used by getDisplayName (0 and 1) and by toString (2 to 7),
        // transforming each character with a key that repeats every five positions.
        String[] tmp = new String[8];
        char[] charArray0 = "".toCharArray();
        for (int i = 0, len0 = charArray0.length; i < len0; ++i) {
            charArray0[i] ^= (
                    i % 5 == 0 ? 's' :
                            i % 5 == 1 ? '\23' :
                                    i % 5 == 2 ? '\'' :
                                            i % 5 == 3 ? '^' : '\\');
        }
        tmp[0] = new String(charArray0).intern();
        char[] charArray1 = "".toCharArray();
        for (int i = 0, len1 = charArray1.length; i < len1; ++i) {
            charArray1[i] ^= (
                    i % 5 == 0 ? 's' :
                            i % 5 == 1 ? '\23' :
                                    i % 5 == 2 ? '\'' :
                                            i % 5 == 3 ? '^' : '\\');
        }
        tmp[1] = new String(charArray1).intern();
        char[] charArray2 = "".toCharArray();
        for (int i = 0, len2 = charArray2.length; i < len2; ++i) {
            charArray2[i] ^= (
                    i % 5 == 0 ? 's' :
                            i % 5 == 1 ? '\23' :
                                    i % 5 == 2 ? '\'' :
                                            i % 5 == 3 ? '^' : '\\');
        }
        tmp[2] = new String(charArray2).intern();
        char[] charArray3 = "".toCharArray();
        for (int i = 0, len3 = charArray3.length; i < len3; ++i) {
            charArray3[i] ^= (
                    i % 5 == 0 ? 's' :
                            i % 5 == 1 ? '\23' :
                                    i % 5 == 2 ? '\'' :
                                            i % 5 == 3 ? '^' : '\\');
        }
        tmp[3] = new String(charArray3).intern();
        char[] charArray4 = "".toCharArray();
        for (int i = 0, len4 = charArray4.length; i < len4; ++i) {
            charArray4[i] ^= (
                    i % 5 == 0 ? 's' :
                            i % 5 == 1 ? '\23' :
                                    i % 5 == 2 ? '\'' :
                                            i % 5 == 3 ? '^' : '\\');
        }
        tmp[4] = new String(charArray4).intern();
        char[] charArray5 = "".toCharArray();
        for (int i = 0, len5 = charArray5.length; i < len5; ++i) {
            charArray5[i] ^= (
                    i % 5 == 0 ? 's' :
                            i % 5 == 1 ? '\23' :
                                    i % 5 == 2 ? '\'' :
                                            i % 5 == 3 ? '^' : '\\');
        }
        tmp[5] = new String(charArray5).intern();
        char[] charArray6 = "".toCharArray();
        for (int i = 0, len6 = charArray6.length; i < len6; ++i) {
            charArray6[i] ^= (
                    i % 5 == 0 ? 's' :
                            i % 5 == 1 ? '\23' :
                                    i % 5 == 2 ? '\'' :
                                            i % 5 == 3 ? '^' : '\\');
        }
        tmp[6] = new String(charArray6).intern();
        char[] charArray7 = "".toCharArray();
        for (int i = 0, len7 = charArray7.length; i < len7; ++i) {
            charArray7[i] ^= (
                    i % 5 == 0 ? 's' :
                            i % 5 == 1 ? '\23' :
                                    i % 5 == 2 ? '\'' :
                                            i % 5 == 3 ? '^' : '\\');
        }
        tmp[7] = new String(charArray7).intern();
        strings = tmp;
    }
}
