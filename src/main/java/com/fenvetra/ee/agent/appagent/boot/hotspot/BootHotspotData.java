package com.fenvetra.ee.agent.appagent.boot.hotspot;

import com.fenvetra.protocol.agent.util.ThreadLocalHolder;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadMXBean;

/**
 * One thread's hotspot recording, as the woven hotspot calls fill it: a stack of the open calls
 * (their start offsets, their slot in the data and whether each is an exit point) and the run data,
 * three ints per call (hotspot id, start offset, end offset from the transaction's start). Calls
 * shorter than the trim threshold give their slot back. A stack entry with its top bit set keeps
 * its data.
 */
public class BootHotspotData {
    private static final int MAX_CALLS = 10000;
    private static final int MAX_DEPTH = 1000;

    /** The wall clock in milliseconds, kept by a daemon thread so that the woven calls only read a field. */
    public static volatile long currentTime = System.currentTimeMillis();
    public static final ThreadCPUGetter threadCPUGetter = new ThreadCPUGetter();
    private static volatile boolean globalCollectCPU;
    private static volatile BootHotspotData[] hotspotArray;
    private static volatile ThreadLocalHolder<BootHotspotData> hotspotThreadLocal;
    private static volatile boolean exceptionReported;

    public final int HOTSPOT_TRIM_THRESHOLD_MS;
    public final int[] startTime = new int[MAX_DEPTH];
    public final short[] stack = new short[MAX_DEPTH];
    public final boolean[] isExitPoint = new boolean[MAX_DEPTH];
    public final int[] runData = new int[MAX_CALLS * 3];
    public int stackPtr;
    public int dataPtr;
    public int callCount;
    public long txnStartTime;
    public long mostRecentTime;
    public boolean collectCPU;
    public boolean corrupted;
    public boolean tolerateStackCorruption;
    private final INonBootHotspotData nonBootHotspotData;
    private String txnName;
    private long btId;

    static {
        Thread ticker = new Thread("HotspotClock") {
            public void run() {
                while (true) {
                    currentTime = System.currentTimeMillis();
                    try {
                        Thread.sleep(1);
                    }
                    catch (InterruptedException e) {
                        return;
                    }
                }
            }
        };
        ticker.setDaemon(true);
        ticker.start();
    }

    public BootHotspotData(INonBootHotspotData nonBootHotspotData, int trimThresholdMs) {
        this.nonBootHotspotData = nonBootHotspotData;
        this.HOTSPOT_TRIM_THRESHOLD_MS = trimThresholdMs;
    }

    public static void setHotspotArray(BootHotspotData[] hotspots) {
        hotspotArray = hotspots;
    }

    public static void setHotspotThreadLocal(ThreadLocalHolder<BootHotspotData> threadLocal) {
        hotspotThreadLocal = threadLocal;
    }

    /** The recording of the current thread, null if it records none. */
    public static BootHotspotData forCurrentThread() {
        BootHotspotData[] hotspots = hotspotArray;
        long threadId = Thread.currentThread().getId();
        if (hotspots != null && threadId < hotspots.length) {
            return hotspots[(int)threadId];
        }
        ThreadLocalHolder<BootHotspotData> threadLocal = hotspotThreadLocal;
        return threadLocal == null ? null : threadLocal.get();
    }

    public static boolean isGlobalCollectCPU() {
        return globalCollectCPU;
    }

    /** A woven hotspot call failed; the first failure is printed, the recording is marked corrupted by the caller. */
    public static void gotException(Throwable t, String where) {
        if (!exceptionReported) {
            exceptionReported = true;
            System.err.println(where + t);
        }
    }

    public INonBootHotspotData getNonBootHotspotData() {
        return this.nonBootHotspotData;
    }

    public void setCollectCPU(boolean collectCPU) {
        this.collectCPU = collectCPU;
        if (collectCPU) {
            globalCollectCPU = true;
        }
    }

    public void setTxnName(String txnName) {
        this.txnName = txnName;
    }

    public String getTxnName() {
        return this.txnName;
    }

    public void setBTid(long btId) {
        this.btId = btId;
    }

    public long getBtId() {
        return this.btId;
    }

    public long getTxnStartTime() {
        return this.txnStartTime;
    }

    public void setTolerateStackCorruption(boolean tolerateStackCorruption) {
        this.tolerateStackCorruption = tolerateStackCorruption;
    }

    public void resetData() {
        this.stackPtr = 0;
        this.dataPtr = 0;
        this.callCount = 0;
        this.corrupted = false;
        this.collectCPU = false;
        this.txnName = null;
        this.btId = 0;
    }

    public boolean isInitialized() {
        return this.txnName != null;
    }

    public boolean isLastHotspotAnExitPoint() {
        return this.stackPtr > 0 && this.isExitPoint[this.stackPtr - 1];
    }

    /** Keeps the data of the innermost open call whatever its duration. */
    public void markStackPointerAsExit() {
        if (this.stackPtr > 0) {
            this.stack[this.stackPtr - 1] = (short)(this.stack[this.stackPtr - 1] | Short.MIN_VALUE);
        }
    }

    public int getCallCount() {
        return this.callCount;
    }

    public int getDataPtr() {
        return this.dataPtr;
    }

    public int getStackPtr() {
        return this.stackPtr;
    }

    public int[] getRunData() {
        return this.runData;
    }

    /** The ints of run data in use (three per recorded call). */
    public int size() {
        return this.dataPtr;
    }

    public boolean isCorrupted() {
        return this.corrupted;
    }

    public String toString() {
        return "[" + this.btId + " " + this.txnName + " calls " + this.callCount + " data " + this.dataPtr + " depth " + this.stackPtr + (this.corrupted ? " corrupted" : "") + "]";
    }

    /** The CPU time of the current thread in nanoseconds (0 where the JVM doesn't measure it). */
    public static class ThreadCPUGetter {
        private final ThreadMXBean threads = ManagementFactory.getThreadMXBean();

        public long getCPUTimeForCurrentThread() {
            long time = this.threads.isCurrentThreadCpuTimeSupported() ? this.threads.getCurrentThreadCpuTime() : -1;
            return time < 0 ? 0 : time;
        }
    }
}
