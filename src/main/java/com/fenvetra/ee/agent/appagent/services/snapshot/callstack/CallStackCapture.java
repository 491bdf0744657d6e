/*
 * Collects stack samples for one transaction's snapshot and turns them into a call graph that is
 * handed to a SnapshotData. The constructor fixes the per-transaction state: a weak transaction
 * reference, two HTTP state flags and a bounded sample queue. startSampling wraps that queue in a
 * CallGraphBuilder, which receives this object, and schedules the builder on the EventPublisher.
 * Producers feed the queue through offerSample or offerSampleWithTimeout. The package-private
 * hooks resolveCall, shouldRecord, finalizeGraph and sendGraph serve code in the same package.
 * shutdown is the full teardown, while stopSampling only stops the builder.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.callstack;

import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.kernel.ProxyRequestHandler;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotData;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotConfig;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService2;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotMetrics;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.protocol.agent.util.Describable;
import com.fenvetra.protocol.agent.util.ObjectRegistry;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.constants.CallType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.CallElement;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.CallGraph;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ResolvedCall;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import org.apache.log4j.Logger;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.javaspecific.DefaultValueHolder;
import com.fenvetra.ee.util.spi.BoundedCounter;
import com.fenvetra.ee.util.spi.EventPublisher;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.spi.ValueHolder;
import com.fenvetra.ee.util.string.StringUtils;

/**
 * Implements Describable and registers itself with ObjectRegistry in the constructor, so
 * describe() can report its builder and task state.
 */
public class CallStackCapture implements Describable {
    /**
     * Subdirectory, under the call-stack id path, where openTraceWriter creates trace files.
     */
    public static final String STACK_DIR;
    /**
     * blocking offer should not block longer than this
     */
    private static final int DEFAULT_TIMEOUT_SECONDS = 30;
    /**
     * Set on a graph by finalizeGraph when at least one sample was dropped and the graph was not
     * already marked truncated.
     */
    private static final String TRUNCATION_MESSAGE;
    /**
     * Title that describeRoot returns when the graph or its root is null.
     */
    private static final String NO_ROOT_NAME;
    /**
     * Message and name table filled by the static initializer and read by fixed index; entry 23 is
     * a class-name prefix that isExcludedFrame treats as excluded.
     */
    private static final String[] CALL_STACK_KEYS;
    private static final Logger log;
    private static final Logger traceLog;
    /**
     * Shared by all instances; resolveCall feeds it the frame plus this instance's two HTTP flags.
     */
    private static final CallResolver resolver;
    private final String agentName;
    private final CallGraphSettings filter;
    private final CallStackRoot writerFactory;
    /**
     * Fixed at construction from the transaction's EnabledFlag: G is the request-started state, H
     * the request-finished state.
     */
    private final boolean httpFlagG;
    private final boolean httpFlagH;
    /**
     * Construction time in ms; sendGraph and finalizeGraph measure elapsed duration from it.
     */
    private final long startTime;
    private final StackSample sampleConfig;
    private final SnapshotData.CpuTimeCapture cpuTimeCapture;
    /**
     * Bounded queue shared with the CallGraphBuilder. Producers add to it and shutdown clears it;
     * LinkedBlockingQueue rejects a capacity of zero or less with IllegalArgumentException.
     */
    private final BlockingQueue<StackSample> pendingSamples;
    /**
     * Packages of frames rejected by filter.isExcludedClass, joined into the graph by
     * finalizeGraph.
     */
    private final Set<String> excludedPackages;
    /**
     * Works as a once-set marker: recordDroppedSample increments it only while it reads 0, so
     * finalizeGraph only tests for a value above 0.
     */
    private final BoundedCounter dropCounter;
    /**
     * Weak, so this capture does not by itself keep the transaction reachable.
     */
    private final WeakReference<TransactionContext3> transactionRef;
    /**
     * Debug level read once; later log-level changes do not affect the debug output guarded by
     * this field.
     */
    private final boolean debugEnabled;
    private final EventPublisher scheduler;
    /**
     * flag signifying that sampling has been stopped for this object.
     */
    private volatile boolean stopped;
    /**
     * Set by startSampling and cleared by releaseSampler through getAndSet(null).
     */
    private ValueHolder<CallGraphBuilder> sampleHolder;
    /**
     * Strong reference, cleared by releaseSampler; snapshotRef stays as the fallback that
     * finalizeGraph uses after that.
     */
    private SnapshotData snapshot;
    private WeakReference<SnapshotData> snapshotRef;
    /**
     * Null before startSampling, when the scheduler returned null, and after cancelSampling.
     */
    private ScheduledTask scheduledTask;

    /**
     * transaction must be non-null because its EnabledFlag is read here; snapshot may be null. A
     * null sampleConfig throws IllegalStateException before most fields are assigned.
     */
    public CallStackCapture(TransactionContext3 transaction, CallStackRoot writerFactory, StackSample sampleConfig, SnapshotData snapshot, int queueCapacity, SnapshotData.CpuTimeCapture cpuTimeCapture, EventPublisher scheduler, CallGraphSettings filter) {
        int counter = AgentState.counter;
        this.startTime = Clock.currentTimeMillis();
        this.excludedPackages = new HashSet<>();
        this.sampleHolder = new DefaultValueHolder();
        this.stopped = false;
        this.dropCounter = new AtomicCounter(0);
        this.debugEnabled = log.isDebugEnabled();
        if (sampleConfig == null) {
            throw new IllegalStateException(CALL_STACK_KEYS[31]);
        }
        this.writerFactory = writerFactory;
        this.sampleConfig = sampleConfig;
        this.filter = filter;
        this.scheduler = scheduler;
        this.snapshot = snapshot;
        this.snapshotRef = new WeakReference<>(snapshot);
        this.cpuTimeCapture = cpuTimeCapture;
        this.agentName = ProxyRequestHandler.getDelegate().getNodeName();
        this.pendingSamples = new LinkedBlockingQueue(queueCapacity);
        this.transactionRef = new WeakReference<>(transaction);
        EnabledFlag enabledFlag = transaction.getEnabledFlag();
        this.httpFlagG = HttpRequestFlags.hasPrimaryFlag(enabledFlag);
        this.httpFlagH = HttpRequestFlags.hasSecondaryFlag(enabledFlag);
        if (this.debugEnabled && snapshot != null) {
            log.debug(CALL_STACK_KEYS[33] + snapshot.getGuid() + CALL_STACK_KEYS[32] + snapshot.getGuid() + CALL_STACK_KEYS[30] + snapshot.getState() + "");
        }
        ObjectRegistry.getInstance().register(this);
        // When counting mode is on, the global counter is written back as the value read on entry
        // plus one.
        if (AgentState.countMode != 0) {
            counter++;
            AgentState.counter = counter;
        }
    }

    /**
     * Does nothing once stopped. A null listener becomes the no-op listener, unless trace logging
     * is on outside a .NET agent; in that case a TraceWriterSampler writing to a new file is used,
     * and a failure to open the file leaves the no-op listener in place.
     */
    public void startSampling(int interval, CallStackListener listener) {
        if (isStopped()) return;
        if (listener == null) {
            listener = NoOpCallStackListener.INSTANCE;
            if (traceLog.isTraceEnabled() && !AppAgentContext.getInstance().isDotNetAppAgent()) {
                try {
                    final PrintWriter writer = openTraceWriter(this.filter.getCallStackId());
                    listener = new TraceWriterSampler(writer, this.agentName, this.snapshot.getGuid());
                } catch (Exception e) {
                    log.trace(CALL_STACK_KEYS[27] + this.snapshot.getGuid() + "", e);
                }
            }
        }
        CallGraphBuilder sampler = new CallGraphBuilder(this.pendingSamples, this.sampleConfig, this.writerFactory, this.cpuTimeCapture, this, listener, this.transactionRef);
        this.sampleHolder.set(sampler);
        // The first run is delayed by twice the interval, then the builder runs every interval ms;
        // with interval 10 it first runs at 20 ms, then at 30, 40 and so on.
        this.scheduledTask = this.scheduler.schedule(sampler, interval * 2, interval, AgentTimeUnit.MILLISECONDS);
        // A null task leaves the builder in the holder without scheduling; describe() reports that
        // case.
        if (this.scheduledTask == null && this.debugEnabled) {
            log.debug(String.format(CALL_STACK_KEYS[28], sampler));
            if (AgentState.counter == 0) {
                return;
            }
        }
        if (log.isTraceEnabled()) log.trace(String.format(CALL_STACK_KEYS[29], toString(), sampler.toString()));
    }

    public CallGraphBuilder getSample() {
        return this.sampleHolder.get();
    }

    /**
     * Creates the STACK_DIR directory under path and opens a new file named from the key parts and
     * the current timestamp. If the directory cannot be made, the PrintWriter constructor throws
     * FileNotFoundException; an existing file of that name is truncated. The caller owns the
     * writer.
     */
    PrintWriter openTraceWriter(final String path) throws IOException {
        final String rawLabel = Clock.timestamp();
        final File dir = new File(path, STACK_DIR);
        dir.mkdirs();
        final String fileName = CallStackCapture.CALL_STACK_KEYS[11] + rawLabel + CallStackCapture.CALL_STACK_KEYS[9] + CallStackCapture.CALL_STACK_KEYS[10];
        final File file = new File(dir, fileName);
        CallStackCapture.log.trace(CallStackCapture.CALL_STACK_KEYS[12] + file + "");
        return new PrintWriter(file);
    }

    /**
     * Lets callers count a drop without going through the queue.
     */
    public void reportDroppedSample() {
        recordDroppedSample();
    }

    public boolean isQueueFull() {
        // A point-in-time answer; the builder may drain the queue or another producer may fill it
        // right after.
        return this.pendingSamples.remainingCapacity() == 0;
    }

    /**
     * Call whenever the sample queue should not block.
     * In this case offending samples are counted.
     *
     * @param sample the new sample to be added to the queue for processing
     * @return true if a <em>stack sample</em> was queued
     */
    public boolean offerSample(StackSample sample) {
        if (log.isTraceEnabled()) {
            log.trace(String.format(CALL_STACK_KEYS[26], toString()));
        }
        // Checks run in this order: a stopped capture refuses the sample, an empty sample is
        // refused without counting a drop, and a full queue counts a drop.
        if (isStopped()) return false;
        if (sample.isEmpty()) return false;
        if (this.pendingSamples.remainingCapacity() == 0) {
            recordDroppedSample();
            return false;
        }
        if (this.debugEnabled) log.debug(String.format(CALL_STACK_KEYS[25], this, sample));
        // offer can still fail if the queue filled between the capacity check and this call, so
        // that case is counted as a drop too.
        if (!this.pendingSamples.offer(sample)) {
            recordDroppedSample();
            return false;
        }
        return true;
    }

    /**
     * Call whenever the sample queue may block for a while.
     * Returns when the sample has been queued or the queue offer has timed out
     *
     * @param sample the sample to be queued
     */
    public void offerSampleWithTimeout(StackSample sample) {
        if (log.isTraceEnabled()) {
            log.trace(String.format(CALL_STACK_KEYS[19], toString()));
        }
        // Unlike offerSample, empty samples are not filtered out here.
        if (isStopped()) return;
        try {
            // Waits up to DEFAULT_TIMEOUT_SECONDS (30 s) for space. On timeout the sample is lost
            // without counting a drop; if a snapshot is still attached and the capture is not
            // stopped, the snapshot's current graph is sent with the truncation flag false.
            if (!this.pendingSamples.offer(sample, DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                log.error(CALL_STACK_KEYS[17]);
                if (null != this.snapshot && !isStopped()) {
                    int count = 0;
                    sendGraph(this.snapshot.getCallGraph(), false);
                }
            }
        } catch (InterruptedException e) {
            // On interrupt the sample is discarded and the exception is only logged.
            log.debug(CALL_STACK_KEYS[18], e);
        }
    }

    public void stopSampling() {
        if (log.isTraceEnabled()) {
            log.trace(String.format(CALL_STACK_KEYS[7], toString()));
        }
        // Stops only the builder: stopped stays false, the task stays scheduled and the queue
        // keeps its samples, so later offers are still accepted.
        if (isStopped()) return;
        stopSampler();
        final SnapshotData s = this.snapshot;
        if (this.debugEnabled && s != null) {
            log.debug(CALL_STACK_KEYS[6] + s.getGuid());
        }
    }

    public void shutdown() {
        if (this.debugEnabled) {
            log.debug(String.format(CALL_STACK_KEYS[13], this));
        }
        // The flag is set first so concurrent offers are refused before the queue is cleared. The
        // builder is then stopped, the task cancelled and the builder and snapshot released.
        // Repeated calls find no builder and no task.
        this.stopped = true;
        stopSampler();
        this.pendingSamples.clear();
        cancelSampling();
    }

    private void stopSampler() {
        CallGraphBuilder builder = this.sampleHolder.get();
        if (builder != null) {
            builder.stop();
        }
    }

    /**
     * Requires this.snapshot and graph to be non-null, so it must run before releaseSampler clears
     * the snapshot. Duration is measured from construction: a start at 1000 ms and a send at 1450
     * ms report 450.
     */
    void sendGraph(final CallGraph graph, boolean dataTruncated) {
        final String title = this.describeRoot(graph);
        if (this.debugEnabled) {
            log.debug(String.format(CALL_STACK_KEYS[4], this));
        }
        int numElements = graph.getTotalElementCount();
        long duration = Clock.currentTimeMillis() - this.startTime;
        this.snapshot.reportCallGraph(title, numElements, duration, graph, dataTruncated);
    }

    private String describeRoot(final CallGraph graph) {
        if (graph == null) {
            return CallStackCapture.NO_ROOT_NAME;
        }
        final CallElement root = graph.getRoot();
        if (root == null) {
            return CallStackCapture.NO_ROOT_NAME;
        }
        // Title is the root element's text, a separator and the root's line number.
        return root.toString() + CallStackCapture.CALL_STACK_KEYS[24] + root.getLineNumber() + "";
    }

    void cancelSampling() {
        if (this.debugEnabled) {
            log.debug(String.format(CALL_STACK_KEYS[8], this));
        }
        if (this.scheduledTask != null) {
            // cancel(false) lets a run that is already in progress finish. Nulling the task makes
            // isScheduledTaskDone return true afterwards.
            this.scheduledTask.cancel(false);
            this.scheduledTask = null;
        }
        releaseSampler();
    }

    private void releaseSampler() {
        CallGraphBuilder s;
        // getAndSet reads and clears in one call, so a second release finds null and does not
        // detach again.
        if ((s = this.sampleHolder.getAndSet(null)) != null) {
            if (this.debugEnabled) {
                log.debug(String.format(CallStackCapture.CALL_STACK_KEYS[14], this, s));
            }
            s.detach();
        }
        // Only the strong reference is dropped; finalizeGraph can still reach the snapshot through
        // snapshotRef if it has not been collected.
        this.snapshot = null;
    }

    void finalizeGraph(final CallGraph graph) {
        if (log.isTraceEnabled()) {
            log.trace(String.format(CallStackCapture.CALL_STACK_KEYS[1], this.toString()));
        }
        // An existing truncation flag and message are kept. Otherwise the graph is marked
        // truncated only when a drop was recorded.
        if (!graph.isDataTruncated()) {
            boolean truncated = this.dropCounter.get() > 0;
            graph.setDataTruncated(truncated);
            if (truncated) {
                graph.setDataTruncationMessage(CallStackCapture.TRUNCATION_MESSAGE);
            }
        }
        if (!this.excludedPackages.isEmpty()) {
            graph.setExcludedPackages(StringUtils.join(this.excludedPackages));
        }
        if (this.debugEnabled) {
            log.debug(CallStackCapture.CALL_STACK_KEYS[3] + graph.getTotalElementCount() + CallStackCapture.CALL_STACK_KEYS[2] + (Clock.currentTimeMillis() - this.startTime) + CallStackCapture.CALL_STACK_KEYS[0]);
        }
        SnapshotData snapshot = this.snapshot;
        if (snapshot == null) {
            snapshot = this.snapshotRef.get();
        }
        // If both references are gone, the graph is discarded.
        if (snapshot != null) {
            snapshot.setCallGraph(graph);
        }
    }

    private boolean isNonPojoCall(CallType callType) {
        // True for every call type except POJO and POCO.
        return callType != CallType.POJO && callType != CallType.POCO;
    }

    private boolean isExcludedFrame(StackTraceElement frame) {
        String fqcn = frame.getClassName();
        // Precedence: an included class or an explicitly listed method keeps the frame. An
        // excluded class drops it and records its package. Any other frame is dropped only if its
        // class name starts with the key-table prefix.
        if (this.filter.isIncludedClass(fqcn)) return false;
        if (this.filter.containsMethod(fqcn, frame.getMethodName())) return false;
        if (this.filter.isExcludedClass(fqcn)) {
            String pkg = StringUtils.getPackageName(fqcn);
            this.excludedPackages.add(pkg);
            return true;
        }
        return fqcn.startsWith(CALL_STACK_KEYS[23]);
    }

    private boolean isFilteredByStack(StackTraceElement frame, ReversedArray<StackTraceElement> trace, int i) {
        // Applies only while the global SnapshotConfig.captureEnabled switch is on.
        return (SnapshotConfig.captureEnabled && this.filter.shouldCapture(frame.getClassName(), trace, i));
    }

    boolean shouldRecord(ResolvedCall resolvedCall, StackTraceElement frame, ReversedArray<StackTraceElement> trace, int i) {
        // Parsed as nonPojo || (!filtered && !excluded): non-POJO/POCO calls are always recorded.
        // A POJO frame is recorded only if neither check rejects it, and isExcludedFrame, with its
        // package bookkeeping, runs only when the stack filter passes.
        return isNonPojoCall(resolvedCall.getCallType()) || !isFilteredByStack(frame, trace, i) && !isExcludedFrame(frame);
    }

    ResolvedCall resolveCall(StackTraceElement frame) {
        return resolver.resolve(frame.getClassName(), frame.getMethodName(), frame.getFileName(), this.httpFlagH, this.httpFlagG);
    }

    private void recordDroppedSample() {
        // Logs only on the first drop, when the counter goes from 0 to 1. The metrics counter,
        // when a provider exists, is incremented on every drop.
        if (0 == this.dropCounter.get() && 1 == this.dropCounter.incrementAndGet()) {
            log.debug(CallStackCapture.CALL_STACK_KEYS[5]);
        }
        final SnapshotMetrics metrics = SnapshotService2.getDetailProvider();
        if (metrics != null) {
            metrics.incrementDroppedCallstackSamples();
        }
    }

    boolean isScheduledTaskDone() {
        // Reports true when no task exists.
        return this.scheduledTask != null ? this.scheduledTask.isDone() : true;
    }

    boolean isStopped() {
        return this.stopped;
    }

    public boolean isDescribable() {
        return true;
    }

    public String describe() {
        StringBuilder builder = new StringBuilder(toString());
        CallGraphBuilder graphBuilder = this.sampleHolder.get();
        if (graphBuilder != null) {
            builder.append(CallStackCapture.CALL_STACK_KEYS[20]).append(graphBuilder.toString());
            // A builder without a task gets marker 21, plus marker 22 when the global counter is
            // non-zero; no builder at all gets marker 22.
            if (this.scheduledTask == null) {
                builder.append(CallStackCapture.CALL_STACK_KEYS[21]);
                if (AgentState.counter != 0) {
                    builder.append(CallStackCapture.CALL_STACK_KEYS[22]);
                }
            }
        } else {
            builder.append(CallStackCapture.CALL_STACK_KEYS[22]);
        }
        return builder.toString();
    }

    @Override
    public String toString() {
        // Uses Object's identity string plus the snapshot text, or a placeholder once the snapshot
        // is released.
        return String.format(CallStackCapture.CALL_STACK_KEYS[15], super.toString(), (this.snapshot != null) ? this.snapshot.toString() : CallStackCapture.CALL_STACK_KEYS[16]);
    }

    /**
     * For arrays shorter than 2, the first char is additionally XORed with 0x72 before xorDecode
     * runs.
     */
    private static char[] toCharArrayXor(String s) {
        char[] result = s.toCharArray();
        if (result.length < 2) {
            result[0] = (char) (result[0] ^ 0x72);
        }
        return result;
    }

    private static String xorDecode(char[] encoded) {
        char[] chars = encoded;
        int display = encoded.length;
        // XORs each char in place with a mask cycling by index mod 5 through 105, 57, 112, 3, 114;
        // for example index 7 gives 7 % 5 = 2 and mask 112. The result is interned.
        for (int i = 0; i < display; i++) {
            int t = i % 5;
            int mask = 0;
            if (t == 0) mask = 105;
            else if (t == 1) mask = 57;
            else if (t == 2) mask = 112;
            else if (t == 3) mask = 3;
            else mask = 114;
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

    static {
        // Builds every string constant and the 34-entry table through xorDecode, then the two
        // loggers and the shared resolver; every CALL_STACK_KEYS index read above must stay below
        // 34.
        String[] __strings = new String[34];
        TRUNCATION_MESSAGE = xorDecode(toCharArrayXor(""));
        STACK_DIR = xorDecode(toCharArrayXor(""));
        NO_ROOT_NAME = xorDecode(toCharArrayXor(""));
        __strings[0] = xorDecode(toCharArrayXor(""));
        __strings[1] = xorDecode(toCharArrayXor(""));
        __strings[2] = xorDecode(toCharArrayXor(""));
        __strings[3] = xorDecode(toCharArrayXor(""));
        __strings[4] = xorDecode(toCharArrayXor(""));
        __strings[5] = xorDecode(toCharArrayXor(""));
        __strings[6] = xorDecode(toCharArrayXor(""));
        __strings[7] = xorDecode(toCharArrayXor(""));
        __strings[8] = xorDecode(toCharArrayXor(""));
        __strings[9] = xorDecode(toCharArrayXor(""));
        __strings[10] = xorDecode(toCharArrayXor(""));
        __strings[11] = xorDecode(toCharArrayXor(""));
        __strings[12] = xorDecode(toCharArrayXor(""));
        __strings[13] = xorDecode(toCharArrayXor(""));
        __strings[14] = xorDecode(toCharArrayXor(""));
        __strings[15] = xorDecode(toCharArrayXor(""));
        __strings[16] = xorDecode(toCharArrayXor(""));
        __strings[17] = xorDecode(toCharArrayXor(""));
        __strings[18] = xorDecode(toCharArrayXor(""));
        __strings[19] = xorDecode(toCharArrayXor(""));
        __strings[20] = xorDecode(toCharArrayXor(""));
        __strings[21] = xorDecode(toCharArrayXor(""));
        __strings[22] = xorDecode(toCharArrayXor(""));
        __strings[23] = xorDecode(toCharArrayXor(""));
        __strings[24] = xorDecode(toCharArrayXor(""));
        __strings[25] = xorDecode(toCharArrayXor(""));
        __strings[26] = xorDecode(toCharArrayXor(""));
        __strings[27] = xorDecode(toCharArrayXor(""));
        __strings[28] = xorDecode(toCharArrayXor(""));
        __strings[29] = xorDecode(toCharArrayXor(""));
        __strings[30] = xorDecode(toCharArrayXor(""));
        __strings[31] = xorDecode(toCharArrayXor(""));
        __strings[32] = xorDecode(toCharArrayXor(""));
        __strings[33] = xorDecode(toCharArrayXor(""));
        CALL_STACK_KEYS = __strings;
        log = Logger.getLogger(xorDecode(toCharArrayXor("")));
        traceLog = Logger.getLogger(xorDecode(toCharArrayXor("")));
        resolver = new CallResolver();
    }
}
