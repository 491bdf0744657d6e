/*
 * Records one transaction's method entries and exits in a BootHotspotData buffer and turns them
 * into a HotspotCallGraph. The buffer holds triples of negated hotspot index, start time and end
 * time, so dataPtr counts ints and dataPtr / 3 is the number of calls. startTransaction resets the
 * buffer and sets the timing mode, and the exit-call methods tag the latest triple.
 * finishTransaction returns the call count and resets, and buildCallGraph resolves indexes through
 * a MethodRegistry, the one HotspotMonitor owns when called from getCallGraph. While CPU time is
 * collected, exit-call tagging is skipped and recorded times are divided by one million before
 * graphing.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.hspot;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.boot.hotspot.BootHotspotData;
import com.fenvetra.ee.agent.appagent.boot.hotspot.INonBootHotspotData;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallResolver;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.ClockFactory;
import com.fenvetra.ee.util.spi.CpuClock;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.HotspotCallGraph;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ResolvedCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import org.apache.log4j.Logger;

public class HotspotRecorder implements INonBootHotspotData {
    private static final Logger logger;
    /**
     * One resolver shared by every recorder instance.
     */
    private static final CallResolver resolver;

    /**
     * Handed to the resolver for each call-graph entry; reset clears both and startTransaction
     * sets them per transaction.
     */
    private boolean cpuFlag;
    private boolean strictFlag;

    private boolean traceEnabled = logger.isTraceEnabled();
    private final BootHotspotData hotspotData;

    /**
     * Created lazily by the first transaction that collects CPU time and shared by all recorders;
     * it stays null if ClockFactory supplies none.
     */
    private static CpuClock clock;
    private static final String[] strings = {xorDecode(toXorBuffer("")),
            xorDecode(toXorBuffer("")),
            xorDecode(toXorBuffer("")),
            xorDecode(toXorBuffer("")),
            xorDecode(toXorBuffer("")),
            xorDecode(toXorBuffer("")),
            xorDecode(toXorBuffer("")),
            xorDecode(toXorBuffer("")),
            xorDecode(toXorBuffer("")),
            xorDecode(toXorBuffer("")),
            xorDecode(toXorBuffer("")),
            xorDecode(toXorBuffer("")),
            xorDecode(toXorBuffer(""))};

    static {
        logger = Logger.getLogger(xorDecode(toXorBuffer("")));
        resolver = new CallResolver();
    }

    public HotspotRecorder(int trimThreshold) {
        // Thresholds of 32767 or more are rejected with IllegalArgumentException before any buffer
        // is created.
        if (trimThreshold >= 32767) {
            throw new IllegalArgumentException(strings[5] + trimThreshold + strings[4] + 32767 + strings[3]);
        }
        this.hotspotData = new BootHotspotData(this, trimThreshold);
    }

    public void startTransaction(long btId, String txnName, long startTime, boolean tolerateStackCorruption, boolean headYearSnapshot, boolean strictFlag, boolean collectCPU) {
        // Clears earlier data first; cpuFlag comes from headYearSnapshot. With CPU collection the
        // start time is read from the CPU clock (0 if there is none) unless AgentState.lc is
        // non-zero, in which case the caller's startTime is used; mostRecentTime starts equal to
        // it.
        reset();
        this.cpuFlag = headYearSnapshot;
        this.strictFlag = strictFlag;
        if (collectCPU) {
            if (clock == null) {
                initClock();
            }
            this.hotspotData.setCollectCPU(true);
            this.hotspotData.txnStartTime = clock != null ? clock.currentTime() : 0;
            if (AgentState.lc != 0) {
                this.hotspotData.txnStartTime = startTime;
            }
        } else {
            this.hotspotData.txnStartTime = startTime;
        }
        this.hotspotData.mostRecentTime = this.hotspotData.txnStartTime;
        this.hotspotData.setTxnName(txnName);
        this.hotspotData.setBTid(btId);
        this.hotspotData.setTolerateStackCorruption(tolerateStackCorruption);
        // Refreshed here so that trace output follows the current log level.
        this.traceEnabled = logger.isTraceEnabled();
    }

    private static void initClock() {
        if (clock == null) {
            clock = ClockFactory.getCpuClock();
        }
    }

    private void reset() {
        this.hotspotData.resetData();
        this.cpuFlag = false;
        this.strictFlag = false;
    }

    public int finishTransaction() {
        // The count is read before reset clears it. A transaction over 100000 calls, for example
        // 100001, has its BT id excluded through HotspotMonitor, so isExcluded reports true for
        // that id afterwards.
        int result = this.hotspotData.getCallCount();

        if (result > 100000) {
            TransactionMonitor tracker = TransactionMonitorService4.getTransactionMonitor();
            HotspotMonitor hotspotTracker = tracker.getSnapshotService().getHotspotMonitor();
            hotspotTracker.addExcludedTxn(this.hotspotData.getBtId(), this.hotspotData.getTxnName());
        }
        reset();
        return result;
    }

    public boolean isInitialized() {
        return this.hotspotData.isInitialized();
    }

    public boolean isLastExitPoint() {
        return this.hotspotData.isLastHotspotAnExitPoint();
    }

    public void addExitIndex(TransactionNode callNode) {
        // Skipped while collecting CPU time. dataPtr - 3 is the offset of the latest triple,
        // narrowed to short: with dataPtr at 9 the node type becomes 6.
        if (!this.hotspotData.collectCPU) {
            callNode.setType((short) (this.hotspotData.dataPtr - 3));
            markExitPoint();
        }
    }

    public void addTimedExitCall(SnapshotExitCall call, SnapshotExitCall wait) {
        if (!this.hotspotData.collectCPU) {
            // Time and error details come from wait, not from call.
            call.addHotspotIndex((short) (this.hotspotData.dataPtr - 3), wait.getTimeTakenInMillis(), wait.getErrorDetails());
            markExitPoint();
        }
    }

    public void addExitCall(SnapshotExitCall call) {
        if (!this.hotspotData.collectCPU) {
            call.addHotspotIndex((short) (this.hotspotData.dataPtr - 3), call.getTimeTakenInMillis(), call.getErrorDetails());
            markExitPoint();
        }
    }

    private void markExitPoint() {
        this.hotspotData.markStackPointerAsExit();
    }

    public int size() {
        return this.hotspotData.size();
    }

    @Override
    public String toString() {
        return strings[12] + this.hotspotData.toString();
    }

    /**
     * First unpacks the triples into parallel arrays, then resolves each negated id through the
     * registry; a single unknown id logs the registry and discards the whole graph by returning
     * null.
     */
    public HotspotCallGraph buildCallGraph(MethodRegistry registry, SnapshotExitCall[] exitCalls) {
        int lc = AgentState.lc;
        MethodEntry startEntry = null;

        int limit = this.hotspotData.getDataPtr() / 3;

        int[] stackIds = new int[limit];
        int[] startTimes = new int[limit];
        int[] endTimes = new int[limit];

        int[] dataBuffer = this.hotspotData.getRunData();

        int dataPtr = 0;
        int i = 0;
        while (i < limit) {
            stackIds[i] = dataBuffer[dataPtr++];
            startTimes[i] = dataBuffer[dataPtr++];
            endTimes[i] = dataBuffer[dataPtr++];
            if (this.hotspotData.collectCPU) {
                // CPU times are divided by one million, so 5000000 becomes 5.
                startTimes[i] = startTimes[i] / 1000000;
                endTimes[i] = endTimes[i] / 1000000;
            }
            i++;
            if (lc != 0) break;
        }

        HotspotCallGraph graph = new HotspotCallGraph(stackIds, startTimes, endTimes, limit, exitCalls);

        i = 0;
        while (i < limit) {
            // Ids are stored negated, so a stored -7 maps to registry entry 7.
            int id = 0 - stackIds[i];
            MethodEntry entry = registry.getAt(id);
            if (entry != null) {
                ResolvedCall dto = resolver.resolve(entry.className, entry.methodName, null, this.cpuFlag, this.strictFlag);
                graph.addTransformationIdInfo(stackIds[i], entry.className, entry.methodName, dto);

                // Only the first call is remembered, for the closing trace line.
                if (i == 0) {
                    startEntry = entry;
                    if (this.traceEnabled) {
                        logger.trace(strings[7] + entry.className + "" + entry.methodName);
                    }
                }

                if (lc == 0) {
                    i++;
                    if (lc != 0) break;
                    continue;
                }
            }
            logger.warn(strings[9] + id + strings[6] + stackIds[i] + strings[8] + registry.toString());
            return null;
        }
        if (this.traceEnabled & startEntry != null) {
            logger.trace(strings[10] + startEntry.className + "" + startEntry.methodName);
        }
        if (logger.isDebugEnabled()) {
            // Elapsed time from txnStartTime to mostRecentTime, divided by one million and
            // truncated to int.
            int duration = (int) ((this.hotspotData.mostRecentTime - this.hotspotData.txnStartTime) / 1000000L);
            logger.debug(strings[11] + Integer.toString(duration));
        }
        if (AgentState.counter != 0) {
            lc++;
            AgentState.lc = lc;
        }
        return graph;
    }

    public boolean isValid() {
        // Corruption is checked first. A stack pointer that is not back at zero also fails;
        // otherwise the data is valid only when at least one int was recorded.
        if (this.hotspotData.isCorrupted()) {
            logger.warn(strings[2] + this.hotspotData.getTxnName() + strings[0] + this.hotspotData.getTxnStartTime());
            return false;
        }
        if (this.hotspotData.getStackPtr() != 0) {
            logger.warn(strings[1] + this.hotspotData.getTxnName() + strings[0] + this.hotspotData.getTxnStartTime());
            return false;
        }
        return this.hotspotData.getDataPtr() > 0;
    }

    public boolean isCorrupted() {
        return this.hotspotData.isCorrupted();
    }

    public int getCallCount() {
        return this.hotspotData.getCallCount();
    }

    public boolean isTracingEnabled() {
        return logger.isTraceEnabled();
    }

    public void trace(Object o) {
        logger.trace(o);
    }

    public void logError(Throwable t) {
        logger.error(t.toString(), t);
    }

    public void info(Object msg) {
        logger.info(msg);
    }

    /**
     * Returns the global minSampleRate, not the threshold passed to the constructor.
     */
    public int getTrimThreshold() {
        return HotspotSnapshotManager.minSampleRate;
    }

    public BootHotspotData getBootHotspotData() {
        return this.hotspotData;
    }

    /**
     * Follows snapshot activity rather than the logger's debug level.
     */
    public boolean isDebugEnabled() {
        return HotspotSnapshotManager.isSnapshotActive();
    }

    public void updateHotspotStats() {
        int lc = AgentState.lc;
        HotspotMonitor hotspotMonitor = TransactionMonitorService4.getTransactionMonitor().getSnapshotService().getHotspotMonitor();
        // Counts only while error-capture polling is on. Each triple with a positive start and end
        // adds one to its registry entry: (-4, 10, 25) counts for entry 4, while (-4, 10, 0) is
        // skipped.
        if (hotspotMonitor.isPollingEnabled()) {
            int[] stack = this.hotspotData.getRunData();
            int stackSize = this.hotspotData.size();
            int idx = 0;
            while (idx < stackSize) {
                int hotspotIdx = stack[idx];
                if ((stack[(idx + 1)] > 0) && (stack[(idx + 2)] > 0)) {
                    int hotspotIndex = 0 - hotspotIdx;
                    MethodEntry entry = hotspotMonitor.findHotspotByIndex(hotspotIndex);
                    if (entry != null) {
                        entry.addCount(1);
                    }
                }
                idx += 3;
                if (lc != 0) break;
            }
        }
    }

    public boolean isCollectingCPU() {
        // Guards against a null buffer and reports false in that case.
        return this.hotspotData != null ? this.hotspotData.collectCPU : false;
    }

    /**
     * Turns a string into a char array for xorDecode; a single-character input first has that char
     * XORed with 0x1F.
     */
    private static char[] toXorBuffer(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] = ((char) (chars[0] ^ 0x1F));
        }
        return chars;
    }

    /**
     * XORs each char in place with a key chosen by its position modulo 5, where position 4 uses
     * the default key, so the passed array is overwritten; returns the interned result.
     */
    private static String xorDecode(char[] chars) {
        int len = chars.length;
        char[] buf = chars;
        int i = 0;
        while (len > i) {
            char[] target = buf;
            int j = i;
            char ch = buf[i];
            char key = '\b';
            switch (i % 5) {
                case 0:
                    key = 'h';
                    break;
                case 1:
                    key = 't';
                    break;
                case 2:
                    key = 'c';
                    break;
                case 3:
                    key = 'W';
                    break;
                default:
                    key = 31;
            }
            ch = (char) (ch ^ key);
            target[j] = ch;
            i++;
        }
        return new String(buf).intern();
    }
}
