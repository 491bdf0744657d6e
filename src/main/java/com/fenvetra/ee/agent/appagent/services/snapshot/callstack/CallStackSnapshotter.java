package com.fenvetra.ee.agent.appagent.services.snapshot.callstack;

import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotManager4;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.BoundedCounter;
import com.fenvetra.ee.util.spi.BooleanFlag;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.javaspecific.AtomicBooleanFlag;
import com.fenvetra.ee.util.reflect.ClassLoaderLookup;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import org.apache.log4j.Logger;

/**
 * Call stack tracker that counts calls against the limits in {@link SnapshotService2} and hands the counter values to
 * a {@link CallStackManager} on every flush.
 */
public class CallStackSnapshotter extends CallStackTracker {
    /**
     * Custom logger
     */
    private static final Logger logger42 = Logger.getLogger(decodeString(prepareChars("")));

    /**
     * Snapshot manager consulted before every capture.
     */
    protected final SnapshotManager4 snapshotContext;

    /**
     * Counts every call; decremented again by {@link #setExcluded(boolean)}.
     */
    protected final BoundedCounter methodCounter;

    /**
     * Counts nested calls. Captures are refused once it reaches {@link SnapshotService2#minSampleCount}.
     */
    private final BoundedCounter sessionCounter;

    /**
     * Counts nested calls. Captures are refused once it reaches {@link SnapshotService2#errorCounter}.
     */
    protected final BoundedCounter callCounter;

    /**
     * Counts calls that are neither timed nor nested. Captures are refused once it reaches
     * {@link SnapshotService2#sampleLimit}.
     */
    protected final BoundedCounter depthCounter;

    /**
     * Checked and incremented by {@link #isAbandoned()} against {@link SnapshotService2#sampleBatchSize}.
     */
    private final BoundedCounter eventCounter;

    /**
     * Checked and incremented by {@link #isAbandoned()} against {@link SnapshotService2#errorThreshold}.
     */
    private final BoundedCounter overflowCounter;

    /**
     * Scheduled by {@link #clear()}.
     */
    private final CallStackRunnable flushTask;

    /**
     * Counts timed calls. Captures are refused once it reaches {@link SnapshotService2#sampleWindow}.
     */
    protected final BoundedCounter timeCounter;

    /**
     * Counts calls since the last flush.
     */
    private final BoundedCounter flushCounter;

    /**
     * Set once {@link #isAbandoned()} finds a limit exceeded. Reported and cleared by {@link #resetNested()}.
     */
    private final BooleanFlag overflowFlag;

    /**
     * Set once {@link #shouldCapture(boolean, boolean, TransactionContext3)} refuses a capture. Reported and cleared by
     * {@link #resetNested()}.
     */
    protected final BooleanFlag limitFlag;

    /**
     * Collects the flushed counter values and reports them as diagnostics events.
     */
    private final CallStackManager buffer;
private static final String[] strings = { 
	decodeString(
			prepareChars("")),
	decodeString(
			prepareChars("")),
	decodeString(
			prepareChars("")),
	decodeString(
			prepareChars("")),
	decodeString(
			prepareChars("")),
	decodeString(
			prepareChars("")),
	decodeString(
			prepareChars("")),
	decodeString(
			prepareChars("")),
	decodeString(
			prepareChars("")),
	decodeString(
			prepareChars("")),
	decodeString(
			prepareChars("")),
	decodeString(
			prepareChars("")),
	decodeString(
			prepareChars("")),
	decodeString(
			prepareChars("")),
	decodeString(
			prepareChars("")),
	decodeString(
			prepareChars("")),
	decodeString(
			prepareChars("")),
	decodeString(
			prepareChars("")),
	decodeString(
			prepareChars("")),
	decodeString(
			prepareChars("")),
	decodeString(
			prepareChars("")) 
	};


    /**
     * @param scheduler
     *            passed on to {@link CallStackTracker}.
     * @param snapshotContext
     *            consulted before every capture.
     * @param commonServices
     *            used to send diagnostics events.
     */
    public CallStackSnapshotter(Scheduler scheduler, SnapshotManager4 snapshotContext, CommonServices commonServices) {
    	super(scheduler, commonServices);
        this.methodCounter = new AtomicCounter(0);
        this.sessionCounter = new AtomicCounter(0);
        this.callCounter = new AtomicCounter(0);
        this.depthCounter = new AtomicCounter(0);
        this.eventCounter = new AtomicCounter(0);
        this.overflowCounter = new AtomicCounter(0);
        this.timeCounter = new AtomicCounter(0);
        this.flushCounter = new AtomicCounter(0);
        this.overflowFlag = new AtomicBooleanFlag();
        this.limitFlag = new AtomicBooleanFlag();
        this.snapshotContext = snapshotContext;
        this.flushTask = new CallStackRunnable(this);
        this.buffer = new CallStackManager(this, commonServices);
    }

    /**
     * Clears the tracker and schedules {@link #flushTask} with 500 milliseconds.
     */
    @Override
    public synchronized void clear() {
    	super.clear();
    	scheduleTask(flushTask, 500, AgentTimeUnit.MILLISECONDS);
    }
    
    /**
     * Counts a call against the counters that match its kind.
     * 
     * @param nested
     *            counts the call against the session and call counters.
     * @param timed
     *            counts the call against the time counter only; takes precedence over {@code nested}.
     */
    @Override
    public void activate(boolean nested, boolean timed) {
        methodCounter.incrementAndGet();
        if (timed) {
            timeCounter.incrementAndGet();
        } else if (nested) {
            sessionCounter.incrementAndGet();
            callCounter.incrementAndGet();
        } else {
            depthCounter.incrementAndGet();
        }

        if (logger42.isDebugEnabled()) {
            logger42.debug(strings[9] + this);
        }
        flushCounter.incrementAndGet();
    }

    /**
     * Takes a call back out of the method counter, and out of the session counter if it was nested.
     */
    @Override
    public void setExcluded(boolean isInDataCollectorCall) {
        methodCounter.decrementAndGet(); // As if it never happened
        if (isInDataCollectorCall) {
            sessionCounter.decrementAndGet();
        }
        if (logger42.isDebugEnabled()) {
            logger42.debug(strings[10] + this);
        }
    }

    /**
     * Checks the counters against the limits in {@link SnapshotService2} and decides whether a capture is allowed. A
     * refusal sets {@link #limitFlag}.
     */
    @Override
    public boolean shouldCapture(boolean soFar, boolean timed, TransactionContext3 context) {
        final boolean collectForever = TransactionMonitorService4.getTransactionMonitor().isOverrideEnabled();
        if (collectForever) {
            return true;
        }

        if (timed) {
            return timeCounter.get() < SnapshotService2.sampleWindow;
        }

        boolean result = false;

        if (soFar) {
            result = !snapshotContext.isReady() &&
                    sessionCounter.get() < SnapshotService2.minSampleCount && callCounter.get() < SnapshotService2.errorCounter.get();
        } else {
            final int maxEventDepth = SnapshotService2.flushThreshold + SnapshotService2.minSampleCount;
            result = !snapshotContext.isReady() &&
                    methodCounter.get() < maxEventDepth &&
                    depthCounter.get() < SnapshotService2.sampleLimit;
            if (!result) {
                if (logger42.isDebugEnabled()) {
                    logger42.debug(strings[1] + snapshotContext.isReady()
                            + strings[4] + methodCounter.get()
                            + strings[0] + maxEventDepth + strings[2] + strings[5]
                            + context.getLabel() + strings[3] + context.toDebugString());
                }
            }
        }

        if (!result && !limitFlag.get()) {
            limitFlag.set(true);
        }
        return result;
    }

    /**
     * Returns true while the event and overflow counters stay below their limits, incrementing both while checking. A
     * false result sets {@link #overflowFlag}.
     */
    @Override
    public boolean isAbandoned() {
        boolean result = eventCounter.get() < SnapshotService2.sampleBatchSize && overflowCounter.get() < SnapshotService2.errorThreshold
                && overflowCounter.incrementAndGet() <= SnapshotService2.errorThreshold && eventCounter.incrementAndGet() <= SnapshotService2.sampleBatchSize;
        if (!result) {
            if (!overflowFlag.get()) {
                overflowFlag.set(true);
            }
            if (logger42.isDebugEnabled()) {
                logger42.debug(strings[7] + eventCounter.get()
                        + strings[0] + SnapshotService2.sampleBatchSize
                        + strings[6] + strings[8]
                        + overflowCounter.get() + strings[0]
                        + SnapshotService2.errorThreshold + "");
            }
        }
        return result;
    }

    /**
     * Resets the counters (except the time and overflow counters), the buffer and both flags.
     */
    @Override
    void resetCounters() {
        eventCounter.set(0);
        sessionCounter.set(0);
        methodCounter.set(0);
        callCounter.set(0);
        depthCounter.set(0);
        flushCounter.set(0);
        this.buffer.clear();
        this.overflowFlag.set(false);
        this.limitFlag.set(false);
    }

    /**
     * Hands the counter values and flags to the buffer, resetting each of them.
     */
    @Override
    void resetNested() {
        final int callCount = callCounter.getAndSet(0);
        final int depthCount = depthCounter.getAndSet(0);
        if (logger42.isDebugEnabled()) {
            logger42.debug(strings[11] + timeCounter.get());
        }
        final int timeCount = timeCounter.getAndSet(0);
        final int overflowCount = overflowCounter.getAndSet(0);
        final int flushCount = flushCounter.getAndSet(0);
        final boolean limitExceeded = limitFlag.getAndSet(false);
        final boolean overflowExceeded = overflowFlag.getAndSet(false);
        this.buffer.record(callCount, depthCount, timeCount, flushCount, overflowCount, limitExceeded, overflowExceeded);
    }

    private void clearEventCounter() {
        this.eventCounter.getAndSet(0);
    }

    /**
     * Stops this tracker and returns a new one built from the same scheduler, snapshot manager and services.
     */
    @Override
    public CallStackContext copy() {
    	this.stop();
        return new ThresholdCallStackTracker(scheduler, snapshotContext, commonServices);
    }

    /**
     * Describes the snapshot manager and the counters.
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(ClassLoaderLookup.getClassName(this.getClass()));
        result.append(strings[16])
                .append(snapshotContext.isReady()).append(strings[19]);
        result.append(strings[13]).append(methodCounter).append(strings[12]);
        result.append(strings[18]).append(sessionCounter).append(strings[12]);
        result.append(strings[17]).append(callCounter).append(strings[12]);
        result.append(strings[15]).append(depthCounter).append(strings[12]);
        result.append(strings[20]).append(this.getDepth()).append(strings[12]);
        result.append(strings[14] + timeCounter.get() + "");
        return result.toString();
    }
	
	/** Gives the other classes of this package access to the logger. */
	static Logger getLogger2() {
		return logger42;
	}

	
	/** Clears the event counter of the given tracker. */
	static void clearEventCounterOf(CallStackSnapshotter csBase) {
		csBase.clearEventCounter();
	}

	private static char[] prepareChars(String s) {
			char[] c = s.toCharArray();
			if(c.length < 2) {
				c[0] ^= 0x42;
			}
			return c;
	}
	private static String decodeString(char[] data) {
			char[] p = data;
			for (int s = 0,
				den; (den = p.length) > s; ++s) {
				p[s] ^= s % 5 == 0 ? 102
					: s % 5 == 1 ? 50
					: s % 5 == 2 ? 11
					: s % 5 == 3 ? 113
					: 66;
				}
		return new String(p).intern();
	}}
