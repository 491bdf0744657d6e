/*
 * Records per-thread hotspot (method timing) data for transactions and decides which methods are
 * instrumented for it. Each thread's BootHotspotData lives in a shared array slot indexed by
 * thread ID, or in a thread-local holder when the ID is past the array end. The static methods
 * start a transaction on the current thread, creating a HotspotRecorder on first use, then forward
 * exit-call indexes to that recorder and finally hand it off or finish it.
 * shouldTransformationOccur registers each candidate method with the HotspotMonitor and refuses
 * instrumentation once the monitor's limit is reached.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.hspot;

import com.fenvetra.ee.agent.appagent.boot.hotspot.BootHotspotData;
import com.fenvetra.ee.agent.appagent.boot.hotspot.INonBootHotspotData;
import com.fenvetra.ee.agent.appagent.kernel.spi.DoNotObfuscate;
import com.fenvetra.ee.agent.appagent.services.bciengine.AbstractBytecodeInterceptor;
import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.HotspotInterceptorDelegatorBoot;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService2;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.HttpRequestFlags;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.protocol.agent.util.ThreadLocalHolder;
import com.fenvetra.protocol.agent.util.HotspotArrayRegistry;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import org.apache.log4j.Logger;

public abstract class AHotspotInterceptor extends AbstractBytecodeInterceptor
implements DoNotObfuscate {
    private static final Logger logger;
    /**
     * Slot i holds the data of the thread whose ID is i. The same array is handed to
     * BootHotspotData and the HotspotArrayRegistry, so replacing it means updating both, as
     * resetAllThreadData does.
     */
    private static volatile BootHotspotData[] hotspots;
    /**
     * Fallback store for threads whose ID does not fit in the array. It is also handed to
     * BootHotspotData.
     */
    private static final ThreadLocalHolder<BootHotspotData> hotspotThreadLocal;
    private static final boolean isDevDebug = false;
    /**
     * Log message fragments decoded once at class load. The log calls below pick them by array
     * position, so reordering entries changes their messages.
     */
    private static final String[] encodedStrings = {unscramble(toKeyedChars("")),
            unscramble(toKeyedChars("")),
            unscramble(toKeyedChars("")), unscramble(toKeyedChars("")), unscramble(toKeyedChars("")),
            unscramble(toKeyedChars("")),
            unscramble(toKeyedChars("")),
            unscramble(toKeyedChars("")), unscramble(toKeyedChars("")),
            unscramble(toKeyedChars("")),
            unscramble(toKeyedChars("")),
            unscramble(toKeyedChars("")),
            unscramble(toKeyedChars("")), unscramble(toKeyedChars(""))};

    static {
        logger = Logger.getLogger(unscramble(toKeyedChars("")));
        // Starts with 500 slots, so threads with IDs 0 to 499 use the array and all others use the
        // thread-local.
        hotspots = new BootHotspotData[500];
        hotspotThreadLocal = new ThreadLocalHolder<BootHotspotData>();
        BootHotspotData.setHotspotArray(hotspots);
        HotspotArrayRegistry.getInstance().register(hotspots);
        BootHotspotData.setHotspotThreadLocal(hotspotThreadLocal);
    }

    public static void startTransaction(TransactionContext3 transactionContext) {
        AHotspotInterceptor.startTransaction(transactionContext, false);
    }

    /**
     * Hotspot data is started when the business transaction is tracked and not excluded, or when
     * collection is forced for this context, or when a snapshot collection is in progress. For
     * example, an excluded transaction is still started if isHotspotCollectionForced is true. The
     * start time is the shared BootHotspotData.currentTime, not a time taken from the context.
     */
    public static void startTransaction(TransactionContext3 transactionContext, boolean force) {
        int state = AgentState.flowFlag;
        long btId = transactionContext.getOrigin().getId();
        HotspotMonitor hotspotMonitor = TransactionMonitorService4.getTransactionMonitor().getSnapshotService().getHotspotMonitor();
        if (!hotspotMonitor.isExcluded(btId) && hotspotMonitor.isTxnTracked(btId) || transactionContext.isHotspotCollectionForced()
                || HotspotSnapshotManager.isSnapshotCollecting()) {
            EnabledFlag enabledFlag = transactionContext.getEnabledFlag();
            boolean primaryFlag = HttpRequestFlags.hasPrimaryFlag(enabledFlag);
            boolean secondaryFlag = HttpRequestFlags.hasSecondaryFlag(enabledFlag);
            boolean detailed = transactionContext.isDetailed();
            AHotspotInterceptor.startTransaction(btId, transactionContext.getName(), BootHotspotData.currentTime, force, primaryFlag, secondaryFlag, detailed);
            if (logger.isDebugEnabled()) {
                logger.debug(encodedStrings[6] + btId + encodedStrings[8]);
            }
            if (state == 0) return;
        }
        if (logger.isDebugEnabled() && hotspotMonitor.isExcluded(btId)) {
            logger.debug(encodedStrings[5] + btId + encodedStrings[4]);
            if (state == 0) return;
        }
        if (!logger.isDebugEnabled()) return;
        logger.debug(encodedStrings[5] + btId + encodedStrings[7]);
    }

    /**
     * Returns false whenever hotspots are disabled, without asking the snapshot service.
     */
    public static boolean isDiagSessionActiveForBT(long btId) {
        if (HotspotSnapshotManager.isHotspotEnabled()) {
            return TransactionMonitorService4.getTransactionMonitor().getSnapshotService().hasSnapshotFor(btId);
        }
        return false;
    }

    /**
     * For example, thread ID 42 reads hotspots[42], while thread ID 812 reads the thread-local.
     * The choice must match setHotspotDataForCurrentThread so that reads find what was written.
     */
    private static BootHotspotData getHotspotDataForCurrentThread() {
        long threadId = Thread.currentThread().getId();
        if (threadId >= hotspots.length) return (BootHotspotData)hotspotThreadLocal.get();
        return hotspots[(int)threadId];
    }

    private static void setHotspotDataForCurrentThread(BootHotspotData bootHotspotData) {
        long threadId = Thread.currentThread().getId();
        if (threadId < hotspots.length) {
            int index = (int)threadId;
            // Clearing a slot that held data first makes that data update its hotspot stats, so
            // stats are flushed each time a thread's data is removed.
            if (hotspots[index] != null && bootHotspotData == null) {
                hotspots[index].getNonBootHotspotData().updateHotspotStats();
            }
            hotspots[index] = bootHotspotData;
            if (AgentState.flowFlag == 0) return;
        }
        // Threads outside the array use the same rule: stats are updated when a non-null value is
        // replaced by null.
        BootHotspotData previousData = (BootHotspotData)hotspotThreadLocal.get();
        if (previousData != null && bootHotspotData == null) {
            previousData.getNonBootHotspotData().updateHotspotStats();
        }
        hotspotThreadLocal.set(bootHotspotData);
    }

    /**
     * Same as the seven-argument form with force, both request flags and detailed all false.
     */
    public static void startTransaction(long btId, String btName, long startTime) {
        int forceBit = 0;
        int primaryBit = 0;
        int secondaryBit = 0;
        int detailBit = 0;
        AHotspotInterceptor.startTransaction(btId, btName, startTime, false, false, false, false);
    }

    /**
     * Reuses the thread's existing recorder, so one recorder serves successive transactions on a
     * thread until it is cleared.
     */
    public static void startTransaction(long btId, String btName, long startTime, boolean force, boolean primaryFlag, boolean secondaryFlag, boolean detailed) {
        BootHotspotData bootHotspotData = AHotspotInterceptor.getHotspotDataForCurrentThread();
        INonBootHotspotData hotspotData = bootHotspotData != null ? bootHotspotData.getNonBootHotspotData() : null;
        // On first use the thread gets a new HotspotRecorder at the current minimum sample rate.
        // Its boot data is stored before the transaction starts, so the boot side can see it.
        if (hotspotData == null) {
            hotspotData = new HotspotRecorder(HotspotSnapshotManager.minSampleRate);
            AHotspotInterceptor.setHotspotDataForCurrentThread(hotspotData.getBootHotspotData());
            if (logger.isDebugEnabled()) {
                logger.debug(encodedStrings[12] + btId + encodedStrings[13] + btName + encodedStrings[11] + HotspotSnapshotManager.minSampleRate + encodedStrings[10] + force + encodedStrings[9] + detailed);
            }
        }
        hotspotData.startTransaction(btId, btName, startTime, force, primaryFlag, secondaryFlag, detailed);
    }

    /**
     * Hands the thread's recorder to the caller and empties the slot, which also triggers the
     * stats update in setHotspotDataForCurrentThread. Returns null when the thread had no data.
     */
    public static HotspotRecorder getAndClearCurrentThreadData() {
        BootHotspotData bootHotspotData = AHotspotInterceptor.getHotspotDataForCurrentThread();
        HotspotRecorder hotspotRecorder = (HotspotRecorder)(bootHotspotData != null ? bootHotspotData.getNonBootHotspotData() : null);
        AHotspotInterceptor.setHotspotDataForCurrentThread(null);
        return hotspotRecorder;
    }

    /**
     * Unlike getAndClearCurrentThreadData, this leaves the recorder attached to the thread. It
     * returns the value of finishTransaction, or -1 when the thread has no recorder.
     */
    public static int resetCurrentThreadData() {
        BootHotspotData bootHotspotData = AHotspotInterceptor.getHotspotDataForCurrentThread();
        HotspotRecorder hotspotRecorder = (HotspotRecorder)(bootHotspotData != null ? bootHotspotData.getNonBootHotspotData() : null);
        if (hotspotRecorder != null) return hotspotRecorder.finishTransaction();
        return -1;
    }

    /**
     * Each of the three index methods does nothing while global CPU collection is on, or when the
     * thread has no recorder, or when its recorder is not yet initialized.
     */
    public static void setHotspotIndex(TransactionNode transactionNode) {
        if (BootHotspotData.isGlobalCollectCPU()) return;
        BootHotspotData bootHotspotData = AHotspotInterceptor.getHotspotDataForCurrentThread();
        HotspotRecorder hotspotRecorder = (HotspotRecorder)(bootHotspotData != null ? bootHotspotData.getNonBootHotspotData() : null);
        if (hotspotRecorder == null) return;
        if (!hotspotRecorder.isInitialized()) return;
        hotspotRecorder.addExitIndex(transactionNode);
    }

    /**
     * Passes both exit calls to the recorder as a timed exit call.
     */
    public static void setHotspotIndex(SnapshotExitCall snapshotExitCall, SnapshotExitCall otherExitCall) {
        if (BootHotspotData.isGlobalCollectCPU()) return;
        BootHotspotData bootHotspotData = AHotspotInterceptor.getHotspotDataForCurrentThread();
        HotspotRecorder hotspotRecorder = (HotspotRecorder)(bootHotspotData != null ? bootHotspotData.getNonBootHotspotData() : null);
        if (hotspotRecorder == null) return;
        if (!hotspotRecorder.isInitialized()) return;
        hotspotRecorder.addTimedExitCall(snapshotExitCall, otherExitCall);
    }

    /**
     * Records a custom activity as an untimed exit call.
     */
    public static void setHotspotIndexForCustomActivity(SnapshotExitCall snapshotExitCall) {
        if (BootHotspotData.isGlobalCollectCPU()) return;
        BootHotspotData bootHotspotData = AHotspotInterceptor.getHotspotDataForCurrentThread();
        HotspotRecorder hotspotRecorder = (HotspotRecorder)(bootHotspotData != null ? bootHotspotData.getNonBootHotspotData() : null);
        if (hotspotRecorder == null) return;
        if (!hotspotRecorder.isInitialized()) return;
        hotspotRecorder.addExitCall(snapshotExitCall);
    }

    /**
     * The method-end callback is required, but neither parameters nor return values are passed to
     * the callbacks.
     */
    @Override
    public boolean shouldCallOnMethodEnd() {
        return true;
    }

    @Override
    public boolean shouldPassParamsToOnMethodBegin() {
        return false;
    }

    @Override
    public boolean shouldPassReturnValueToOnMethodEnd() {
        return false;
    }

    public static void removeThreadData(Thread thread) {
        AHotspotInterceptor.setHotspotDataForCurrentThread(null);
    }

    /**
     * Drops all thread-local data and swaps in a fresh 5000-slot array. After this, threads with
     * IDs up to 4999 use the array. The old array is unregistered before the new one is
     * registered.
     */
    public static void resetAllThreadData() {
        try {
            hotspotThreadLocal.clearAll();
            HotspotArrayRegistry.getInstance().unregister(hotspots);
            hotspots = new BootHotspotData[5000];
            BootHotspotData.setHotspotArray(hotspots);
            HotspotArrayRegistry.getInstance().register(hotspots);
            return;
        }
        catch (Exception exception) {
            // A failure is only logged. The registry and BootHotspotData may then be left pointing
            // at different arrays.
            logger.warn(encodedStrings[0], exception);
        }
    }

    /**
     * Reports true when the thread has no recorder or its recorder is not initialized, so callers
     * treat "no data" like an exit point.
     */
    public static boolean isLastHotspotOnCurrentThreadAnExitPoint() {
        BootHotspotData bootHotspotData = AHotspotInterceptor.getHotspotDataForCurrentThread();
        HotspotRecorder hotspotRecorder = (HotspotRecorder)(bootHotspotData != null ? bootHotspotData.getNonBootHotspotData() : null);
        if (hotspotRecorder == null) return true;
        if (!hotspotRecorder.isInitialized()) return true;
        return hotspotRecorder.isLastExitPoint();
    }

    /**
     * Both tracked callbacks do nothing; the begin callback returns null and the end callback has
     * an empty body.
     */
    @Override
    public Object onMethodBeginTracked(Object invokedObject, String className, String methodName, Object[] params, int index) {
        return null;
    }

    @Override
    public void onMethodEndTracked(Object state, Object invokedObject, String className, String methodName, Object[] params, Throwable thrown, Object returnValue, int index) {
    }

    @Override
    public int getPriority() {
        return 2000;
    }

    /**
     * Calls are routed through the boot-side delegator class.
     */
    @Override
    public Class getDelegator() {
        return HotspotInterceptorDelegatorBoot.class;
    }

    /**
     * Returns true when the monitor cannot provide an entry even after registration, so an unknown
     * method is instrumented by default.
     */
    @Override
    public boolean shouldTransformationOccur(int exitIndex, int lineNumber, long millStart, long nanoStart, String className, String methodName, String methodSig) {
        boolean shouldTransform = true;
        HotspotMonitor hotspotMonitor = TransactionMonitorService4.getTransactionMonitor().getSnapshotService().getHotspotMonitor();
        MethodEntry methodEntry = hotspotMonitor.findHotspot(className, methodName);
        // An unknown method is registered and then looked up again to get its entry.
        if (methodEntry == null) {
            hotspotMonitor.registerHotspot(exitIndex, className, methodName);
            methodEntry = hotspotMonitor.findHotspot(className, methodName);
        }
        if (methodEntry != null) {
            // The index is stored as a positive value, so -7 and 7 both add index 7.
            if (exitIndex < 0) {
                exitIndex = - exitIndex;
            }
            methodEntry.addIndex(exitIndex);
            // The entry's recorded signature decides first. Only a yes is then checked against the
            // monitor's global limit.
            shouldTransform = methodEntry.recordSignature(millStart, nanoStart);
            // When the limit is reached, the method is left uninstrumented and an info message
            // names its class and method.
            if (shouldTransform && !hotspotMonitor.checkLimit()) {
                shouldTransform = false;
                logger.info(new StringBuilder().append(encodedStrings[3]).append(className).append(encodedStrings[2]).append(methodName).append(encodedStrings[1]).toString());
            }
        }
        return shouldTransform;
    }

    /**
     * Delegates to the boot-side flag that the three index methods also check.
     */
    public static boolean isGlobalCollectCPU() {
        return BootHotspotData.isGlobalCollectCPU();
    }

    // First step of string decoding: a single-character string has its character flipped with 0x12.
    private static char[] toKeyedChars(String scrambled) {
        char[] chars = scrambled.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x12;
        }
        return chars;
    }

    // Second step of string decoding: XOR with a repeating five-value key.
    private static String unscramble(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 101;
                    break;
                case 1:
                    key = 85;
                    break;
                case 2:
                    key = 32;
                    break;
                case 3:
                    key = 18;
                    break;
                default:
                    key = 18;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // The result is interned, so equal decoded values share one String instance.
        return new String(chars).intern();
    }
}
