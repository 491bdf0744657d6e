/*
 * Samples the call stack of one transaction's thread and forwards the samples to a
 * CallStackCapture collector. begin schedules run at a repeating interval on the EventPublisher,
 * or registers with a shared sampler in fixed-interval mode, and finish stops it, pushes a last
 * sample and detaches the collector. Each run captures a stack but holds it in lastSnapshot, and
 * offers it only when a different stack arrives, so identical consecutive samples collapse into
 * one. Exit-call paths capture extra stacks on demand. Every path that touches lastSnapshot or the
 * collector first takes the instance semaphore through tryLock. The active, stopped, suspended and
 * disabled flags gate the paths.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.callstack;

import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotData;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotData;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallStackSampler.QualityTracker;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotMetrics;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.protocol.agent.util.Describable;
import com.fenvetra.protocol.agent.util.ObjectRegistry;
import com.fenvetra.protocol.agent.util.ClockFactory;
import com.fenvetra.protocol.agent.util.ThreadUtil;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ExitCallPolicy;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.ee.util.javaspecific.AtomicBooleanFlag;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.javaspecific.SemaphoreLock;
import com.fenvetra.ee.util.javaspecific.Task;
import com.fenvetra.ee.util.javaspecific.ZeroClock;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.BooleanFlag;
import com.fenvetra.ee.util.spi.BoundedCounter;
import com.fenvetra.ee.util.spi.Clock2;
import com.fenvetra.ee.util.spi.EventPublisher;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.spi.TimingRecord;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.concurrent.TimeUnit;

public final class CallStackSampler2 implements Task, Describable, TransactionSampler {

	/**
	 * Holds five seconds expressed in microseconds (5,000,000), and tryLock passes it as the wait
	 * limit for the semaphore.
	 */
	private static final long waitTimeoutSeconds;
	private static final Logger logger;
	/**
	 * Shared across all instances; each constructor call takes the next value from it as the
	 * sequenceId.
	 */
	private static final com.fenvetra.ee.util.spi.Clock clock;

	public static final int DEFAULT_CPU_CAPTURE_LEVEL = 2;
	/**
	 * Unique per instance because it comes from the shared static clock's increment, and toString
	 * includes it so log lines can be told apart.
	 */
	public final long sequenceId;
	private final TransactionContext3 transactionContext;
	/**
	 * Receives the wait or wait-plus-CPU timings for samples, depending on cpuTimeCapture.
	 */
	private Clock2 sampleSink;
	/**
	 * Set to null by finish, and every sampling path checks for null first, so after finish those
	 * paths do nothing.
	 */
	private CallStackCapture collector;
	private final EventPublisher scheduler;
	private final boolean fastPathEnabled;

	private final SnapshotData.CpuTimeCapture cpuTimeCapture;
	private final CallStackContext snapshotCountTracker;
	private final BooleanFlag stoppedFlag;
	private final BooleanFlag activeFlag;
	private final BooleanFlag suspendedFlag;
	/**
	 * Holds the activation timestamp set by activate and is reset to zero by deactivate;
	 * sampleIfDue needs a positive elapsed value to take a sample.
	 */
	private final com.fenvetra.ee.util.spi.Clock elapsedTimer;
	/**
	 * Gathers block timings while active through captureBlockCpu, and is copied onto exit-call
	 * samples in sampleIfDue.
	 */
	private final CallStackTimings stackBuffer;
	private final BooleanFlag disabledFlag;
	private final boolean graphEnabled;
	private ScheduledTask pendingTask;
	/**
	 * Starts at initialInterval and is doubled by backOff, so it only grows during the instance's
	 * life.
	 */
	private int currentInterval;
	private int samplesSinceAdjust;
	/**
	 * The pending sample that has not yet been offered to the collector; it is replaced only when
	 * a sample with a different stack arrives.
	 */
	private StackSample lastSnapshot;
	private final int initialInterval;
	private final QualityTracker qualityTracker;
	private final boolean debugEnabled;
	private final BoundedCounter sampleDurations;
	private final BoundedCounter waitCounter;
	private long lastRunTime;
	/**
	 * Guards lastSnapshot and the collector calls; tryLock and unlock acquire and release it
	 * around each path that uses them.
	 */
	public final SemaphoreLock semaphore;
	/**
	 * A sampler shared by all instances; in fixed-interval mode instances register with it instead
	 * of relying only on their own scheduled task.
	 */
	private static final CallStackSampler registry;
	private final boolean fixedInterval;
	private SnapshotMetrics snapshotStats;
	private final long budgetMillis;

	public CallStackSampler2(
			TransactionContext3 transactionContext,
			EventPublisher scheduler,
			CallGraphSettings settings,
			CallStackContext snapshotCountTracker,
			CallStackCapture collector,
			int samplingInterval,
			boolean fastPathEnabled,
			SnapshotData.CpuTimeCapture cpuTimeCapture,
			boolean autoStart,
			boolean collectTimeData,
			long budgetMillis) {
		// Delegates with a null sink, so the full constructor picks the sink from ClockFactory.
		this(
				transactionContext,
				scheduler,
				settings,
				snapshotCountTracker,
				collector,
				samplingInterval,
				fastPathEnabled,
				cpuTimeCapture,
				autoStart,
				collectTimeData,
				null,
				budgetMillis);
	}

	public CallStackSampler2(
			TransactionContext3 transactionContext,
			EventPublisher scheduler,
			CallGraphSettings settings,
			CallStackContext snapshotCountTracker,
			CallStackCapture collector,
			int samplingInterval,
			boolean fastPathEnabled,
			SnapshotData.CpuTimeCapture cpuTimeCapture,
			boolean autoStart,
			boolean collectTimeData,
			Clock2 sampleSink,
			long budgetMillis) {
		// All flags and counters are created before the debug log line and before activate is
		// called, because activate uses elapsedTimer, stackBuffer and qualityTracker.
		sequenceId = clock.increment();
		stoppedFlag = new AtomicBooleanFlag(false);
		activeFlag = new AtomicBooleanFlag(false);
		suspendedFlag = new AtomicBooleanFlag(false);
		elapsedTimer = new ZeroClock(0L);
		stackBuffer = new CallStackTimings(null);
		disabledFlag = new AtomicBooleanFlag(false);
		samplesSinceAdjust = 0;
		qualityTracker = new QualityTracker();
		debugEnabled = logger.isDebugEnabled();
		sampleDurations = new AtomicCounter();
		waitCounter = new AtomicCounter();
		semaphore = new SemaphoreLock();
		if (debugEnabled) {
			logger.debug(String.format(strings[35], this, collector));
		}
		this.transactionContext = transactionContext;
		this.scheduler = scheduler;
		this.snapshotCountTracker = snapshotCountTracker;
		graphEnabled = settings.isMinimumDurationDisabled();
		int perIntervalSamples = settings.getDepthLimit(fastPathEnabled);
		// With graphEnabled the interval is grown from the depth limit until the sampling window
		// covers samplingInterval; otherwise the depth limit is used directly as the interval in
		// milliseconds.
		initialInterval = graphEnabled ? computeInterval(samplingInterval, perIntervalSamples) : perIntervalSamples;
		currentInterval = initialInterval;
		this.collector = collector;
		this.fastPathEnabled = fastPathEnabled;
		this.cpuTimeCapture = cpuTimeCapture;
		fixedInterval = collectTimeData;
		this.budgetMillis = budgetMillis;
		// activate runs before sampleSink is assigned below, so its captureBlockCpu call can see a
		// null sink when cpuTimeCapture selects a block mode.
		if (autoStart) {
			activate();
		}
		if (sampleSink == null) {
			this.sampleSink = ClockFactory.getClock();
			if (AgentState.counter != 0) {
				AgentState.updateCount++;
				this.sampleSink = sampleSink;
			}
		} else {
			this.sampleSink = sampleSink;
		}
		// Registers the instance so describeState can be queried from outside.
		ObjectRegistry.getInstance().register(this);
	}

	/**
	 * Starts sampling; call it after construction and before finish, since finish and stopSampling
	 * cancel what it schedules.
	 */
	public void begin(SnapshotData snapshotData) {
		if (logger.isTraceEnabled()) {
			logger.trace(String.format(strings[40], toString()));
		}
		if (isDisabled()) {
			return;
		}
		snapshotData.setTransactionId(transactionContext.getTransactionId());
		// In fixed-interval mode the shared registry drives sampling at currentInterval and the
		// interval it actually uses is recorded in the tracker.
		if (fixedInterval) {
			registry.register(this, scheduler, currentInterval);
			qualityTracker.recordInterval(registry.getIntervalMillis(), isActive());
			if (AgentState.counter == 0) {
				return;
			}
		}
		// Schedules run at a fixed rate with equal initial delay and period; a null task means
		// scheduling failed, and only then is the failure logged below.
		pendingTask = scheduler.schedule(this, currentInterval, currentInterval, AgentTimeUnit.MILLISECONDS);
		if (pendingTask != null) {
			qualityTracker.recordInterval(currentInterval, isActive());
			if (debugEnabled) {
				logger.debug(strings[39] + transactionContext.getKey() + strings[41] + isActive());
				if (AgentState.counter == 0) {
					return;
				}
			} else {
				return;
			}
		}
		if (debugEnabled) {
			logger.debug(String.format(strings[0], this));
		}
	}

	/**
	 * One periodic tick: after the checks it captures a stack, backs off the interval, and merges
	 * the sample into lastSnapshot.
	 */
	public void run() {
		if (logger.isTraceEnabled()) {
			logger.trace(String.format(strings[37], toString()));
		}
		lastRunTime = Clock.currentTimeMillis();
		// Reads the field once into a local so that finish setting it to null cannot change it
		// during this tick.
		CallStackCapture collectorRef = collector;
		if ((collectorRef == null) || isDisabled()) {
			return;
		}
		// If the lock is not obtained within the timeout the tick is skipped without recording a
		// drop.
		if (tryLock()) {
			try {
				if (isStopped()) {
					return;
				}
				if (suspendedFlag.get()) {
					return;
				}
				StackSample snapshot;
				// While an exit call is in progress the active window is kept and no periodic
				// sample is taken; once the exit call is gone the window is closed before
				// sampling.
				if (isActive()) {
					if (transactionContext.getActiveExitCall() != null) {
						if (logger.isTraceEnabled()) {
							logger.trace(String.format(strings[31], toString()));
						}
						return;
					}
					deactivate();
				}
				// A full collector queue or an exhausted snapshot quota drops the tick, and the
				// tracker records the reason.
				if (collectorRef.isQueueFull()) {
					qualityTracker.recordDrop(QualityTracker.SnapshotDropReason.CALLGRAPH_GEN_LIMIT);
					return;
				}
				if (!snapshotCountTracker.allowsSnapshot()) {
					qualityTracker.recordDrop(QualityTracker.SnapshotDropReason.SNAPSHOT_COUNT_TRACKER_LIMIT);
					return;
				}
				snapshot = createSnapshot();
				// Checked again after the capture because stopSampling can run on another thread
				// while the stack is being read.
				if (isStopped()) {
					if (logger.isTraceEnabled()) {
						logger.trace(String.format(strings[34], toString()));
					}
					qualityTracker.recordDrop(QualityTracker.SnapshotDropReason.SNAPSHOT_STOPPED);
					return;
				}
				if (graphEnabled) {
					backOff();
				}
				// A new stack pushes the previous pending one to the collector; a matching stack
				// is discarded, so a long-running frame yields one sample rather than many.
				if (lastSnapshot == null || !lastSnapshot.sameStack(snapshot)) {
					if (lastSnapshot != null) {
						collectorRef.offerSample(lastSnapshot);
					}
					lastSnapshot = snapshot;
				}
				qualityTracker.recordSuccess();
			} finally {
				unlock();
			}
		}
		if (logger.isTraceEnabled()) {
			logger.trace(String.format(strings[38], toString()));
		}
	}

	/**
	 * Performs the same checks as run without taking the lock or capturing, and can still
	 * deactivate the window and record drop reasons as a side effect.
	 */
	public boolean canSample() {
		CallStackCapture collectorRef = collector;
		if ((collectorRef == null) || isDisabled()) {
			return false;
		}
		if (isStopped()) {
			return false;
		}
		if (isActive()) {
			if (transactionContext.getActiveExitCall() != null) {
				if (logger.isTraceEnabled()) {
					logger.trace(String.format(strings[31], toString()));
				}
				return false;
			}
			deactivate();
		}
		if (collectorRef.isQueueFull()) {
			qualityTracker.recordDrop(QualityTracker.SnapshotDropReason.CALLGRAPH_GEN_LIMIT);
			return false;
		}
		if (!snapshotCountTracker.allowsSnapshot()) {
			qualityTracker.recordDrop(QualityTracker.SnapshotDropReason.SNAPSHOT_COUNT_TRACKER_LIMIT);
			return false;
		}
		return true;
	}

	/**
	 * Merges an externally captured sample the same way run does, but rejects it when stopped or
	 * while a window is active.
	 */
	public void recordSnapshot(StackSample snapshot) {
		if (!semaphore.tryAcquire()) {
			logger.warn(strings[33]);
		}
		if (isStopped() || isActive()) {
			if (logger.isTraceEnabled()) {
				logger.trace(String.format(strings[34], toString()));
			}
			qualityTracker.recordDrop(QualityTracker.SnapshotDropReason.SNAPSHOT_STOPPED);
			return;
		}
		// Uses matches rather than sameStack to decide whether the incoming sample repeats the
		// pending one.
		if (lastSnapshot == null || !lastSnapshot.matches(snapshot)) {
			if (lastSnapshot != null) {
				collector.offerSample(lastSnapshot);
			}
			lastSnapshot = snapshot;
		}
		qualityTracker.recordSuccess();
	}

	/**
	 * Pushes the pending sample to the collector; it first opens a new active window, which
	 * suspends periodic sampling until an exit-call path deactivates it.
	 */
	public void flush() {
		CallStackCapture collectorRef = collector;
		if ((collectorRef == null) || isDisabled()) {
			return;
		}
		activate();
		if (tryLock()) {
			try {
				if (lastSnapshot != null) {
					collectorRef.offerSample(lastSnapshot);
					lastSnapshot = null;
				}
			} finally {
				unlock();
			}
		}
	}

	/**
	 * Database exit points are eligible when their duration reaches the snapshot service's call
	 * depth setting; other exits are eligible when their node is not remote; a forced policy makes
	 * any exit eligible.
	 */
	public boolean sampleExitCall(SnapshotExitCall exitCall, TransactionNode exitNode) {
		if (isDisabled()) {
			return false;
		}
		boolean snapshotEligible = shouldTrackExit(exitCall) ? isSlowByConfig(exitCall) : isAsyncExit(exitNode);
		return sampleIfDue(snapshotEligible || ExitCallPolicy.isForced(exitCall), exitCall);
	}

	/**
	 * When a minimum slow-request time is configured the exit must take at least that long; when
	 * it is zero or negative every exit is eligible.
	 */
	public boolean sampleSlowExit(SnapshotExitCall exitCall) {
		if (isDisabled()) {
			return false;
		}
		boolean snapshotEligible = isSamplingEnabled() ? exceedsErrorThreshold(exitCall) : true;
		return sampleIfDue(snapshotEligible, exitCall);
	}

	/**
	 * Always returns false, so recordExitCall, which delegates here, also always returns false.
	 */
	public boolean sampleExitWithSnapshot(SnapshotExitCall exitCall, long waitMicros) {
		return false;
	}

	@Override
	public boolean sampleWithTimeout(long waitMicros) {
		// Passes a null exit call, so the sample carries only the wait time.
		return recordTimedExitCall(null, waitMicros);
	}

	@Override
	public boolean recordExitCall(SnapshotExitCall exitCall) {
		return sampleExitWithSnapshot(exitCall, StackSample.DEFAULT_VALUE);
	}

	/**
	 * Captures immediately and offers the new sample straight to the collector, bypassing the
	 * duplicate merge; the pending sample is flushed first to keep the order.
	 */
	@Override
	public boolean recordTimedExitCall(SnapshotExitCall exitCall, long waitMicros) {
		CallStackCapture collectorRef = collector;
		if ((collectorRef == null) || isDisabled()) {
			return false;
		}
		if (tryLock()) {
			try {
				if (lastSnapshot != null) {
					collectorRef.offerSample(lastSnapshot);
					lastSnapshot = null;
				}
				long captureTimeMillis = Clock.currentTimeMillis();
				StackTraceElement[] frames = ThreadUtil.getStackTrace(
						transactionContext.getThread());
				StackSample snapshot = new StackSample(captureTimeMillis, frames, exitCall, waitMicros);
				captureBlockCpu(snapshot);
				if (debugEnabled) {
					long afterCaptureMillis = Clock.currentTimeMillis();
					recordDuration(captureTimeMillis, afterCaptureMillis);
				}
				collectorRef.offerSample(snapshot);
				return true;
			} finally {
				unlock();
			}
		}
		return false;
	}

	@Override
	public void onIdleTick(long nowMillis) {
		// Default no-op implementation.
	}

	/**
	 * Takes an exit-call sample only when policy allows, a window is active and its elapsed value
	 * is positive; in every case where the lock was obtained the window is closed afterwards.
	 */
	private boolean sampleIfDue(boolean dueToPolicy, SnapshotExitCall exitCall) {
		boolean snapshotTaken = false;
		CallStackCapture collectorRef = collector;
		if ((collectorRef == null) || isDisabled()) {
			return false;
		}
		if (tryLock()) {
			try {
				// The pending periodic sample is offered before the exit-call sample so the
				// collector receives them in the order they were taken.
				if (lastSnapshot != null) {
					collectorRef.offerSample(lastSnapshot);
					lastSnapshot = null;
				}
				long elapsedMicros = elapsedTimer.elapsed();
				boolean shouldSample = dueToPolicy && isActive() && elapsedMicros > 0;
				if (shouldSample) {
					long captureTimeMillis = Clock.currentTimeMillis();
					StackSample snapshot = new StackSample(
							elapsedMicros,
							ThreadUtil.getStackTrace(
									transactionContext.getThread()),
							exitCall);
					// Looks up the metrics provider lazily and caches it once it is non-null; a
					// null result is retried on the next call.
					if (snapshotStats == null) {
						snapshotStats = SnapshotService2.getDetailProvider();
					}
					if (snapshotStats != null) {
						snapshotStats.incrementCallstackSamplesTaken();
					}
					stackBuffer.applyTo(snapshot);
					if (debugEnabled) {
						long afterCaptureMillis = Clock.currentTimeMillis();
						recordDuration(captureTimeMillis, afterCaptureMillis);
					}
					collectorRef.offerSample(snapshot);
					snapshotTaken = true;
				}
			} finally {
				unlock();
			}
			// Runs after the lock is released and whether or not a sample was taken, so a window
			// serves at most one exit-call sample.
			deactivate();
			return snapshotTaken;
		}
		return false;
	}

	private boolean shouldTrackExit(SnapshotExitCall exitCall) {
		return AgentState.isDatabaseExitPoint(exitCall.getType());
	}

	private boolean isAsyncExit(TransactionNode exitNode) {
		return !exitNode.isRemote();
	}

	private boolean isSlowByConfig(SnapshotExitCall exitCall) {
		return exitCall.getTimeTakenInMillis() >= TransactionMonitorService4.getTransactionMonitor().getSnapshotService().getCallDepth();
	}

	private boolean isSamplingEnabled() {
		return TransactionMonitorService4.getTransactionMonitor().getMinSlowRequestCaptureTime() > 0;
	}

	private boolean exceedsErrorThreshold(SnapshotExitCall exitCall) {
		return exitCall.getTimeTakenInMillis() >= TransactionMonitorService4.getTransactionMonitor().getMinSlowRequestCaptureTime();
	}

	/**
	 * Adds a count for the category and key to the pending sample, creating one if none exists; an
	 * existing pending sample without that pair is offered and replaced, so each sample holds a
	 * run of counts for one key.
	 */
	public void recordKeyValue(String category, String key) {
		CallStackCapture collectorRef = collector;
		if ((collectorRef == null) || isDisabled()) {
			return;
		}
		if (tryLock()) {
			try {
				boolean fresh = lastSnapshot == null;
				if (fresh) {
					lastSnapshot = createSnapshot();
				}
				if ((!fresh || AgentState.counter != 0) && !lastSnapshot.hasCount(category, key)) {
					collectorRef.offerSample(lastSnapshot);
					lastSnapshot = createSnapshot();
				}
				lastSnapshot.addCount(category, key, 1);
			} finally {
				unlock();
			}
		}
	}

	/**
	 * Sends the entry's timings to the sink: wait plus CPU, or wait only, according to
	 * cpuTimeCapture; other modes record nothing.
	 */
	public void captureBlockCpu(TimingRecord snapshotEntry) {
		if (cpuTimeCapture == SnapshotData.CpuTimeCapture.BLOCK_WAIT_CPU) {
			sampleSink.recordWaitCpu(transactionContext.getKey(), snapshotEntry);
			if (AgentState.counter == 0) {
				return;
			}
		}
		if (cpuTimeCapture == SnapshotData.CpuTimeCapture.BLOCK_WAIT) {
			sampleSink.recordWait(transactionContext.getKey(), snapshotEntry);
		}
	}

	/**
	 * Captures the transaction thread's stack now and attaches timings per cpuTimeCapture; in
	 * other modes the three times are set to zero.
	 */
	private StackSample createSnapshot() {
		if (logger.isTraceEnabled()) {
			logger.trace(String.format(strings[1], toString()));
		}
		long startTime = Clock.currentTimeMillis();
		StackTraceElement[] frames = ThreadUtil.getStackTrace(
				transactionContext.getThread());
		// The capture cost is measured only when debug logging is on, and feeds the totals printed
		// by finish.
		if (debugEnabled) {
			long elapsed = Clock.currentTimeMillis();
			recordDuration(startTime, elapsed);
		}
		StackSample snapshot = new StackSample(startTime, frames);
		if (cpuTimeCapture == SnapshotData.CpuTimeCapture.BLOCK_WAIT_CPU) {
			sampleSink.recordWaitCpu(transactionContext.getKey(), snapshot);
			if (AgentState.counter == 0) {
				return snapshot;
			}
		}
		if (cpuTimeCapture == SnapshotData.CpuTimeCapture.BLOCK_WAIT) {
			sampleSink.recordWait(transactionContext.getKey(), snapshot);
			if (AgentState.counter == 0) {
				return snapshot;
			}
		}
		snapshot.setTimes(0L, 0L, 0L);
		return snapshot;
	}

	/**
	 * The difference is cast to int before being added, and each call also counts one wait in
	 * waitCounter.
	 */
	public void recordDuration(long start, long end) {
		int duration = (int) (end - start);
		sampleDurations.addAndGet(duration);
		waitCounter.increment();
	}

	/**
	 * Each call counts a sample; after sampleWindow samples the task is cancelled and rescheduled
	 * at twice the interval, for example 20 ms becomes 40 ms, then 80 ms after another window.
	 */
	private void backOff() {
		samplesSinceAdjust++;
		// Fixed-interval mode still counts samples but never changes the interval, because the
		// shared registry owns the timing.
		if (fixedInterval) {
			return;
		}
		if (samplesSinceAdjust < SnapshotService2.sampleWindow) {
			return;
		}
		if (pendingTask == null) {
			return;
		}
		// Cancelling without interrupting lets a tick already running finish before the new
		// schedule takes effect.
		pendingTask.cancel(false);
		currentInterval = 2 * currentInterval;
		pendingTask = scheduler.schedule(this, currentInterval, currentInterval, AgentTimeUnit.MILLISECONDS);
		if ((pendingTask == null) && debugEnabled) {
			logger.debug(String.format(strings[0], this));
		}
		samplesSinceAdjust = 0;
		qualityTracker.recordInterval(currentInterval, isActive());
	}

	/**
	 * compareAndSet makes the stop take effect once; later calls only log and return false, which
	 * restartSampling uses to do its final capture once.
	 */
	private boolean stopSampling() {
		if (logger.isTraceEnabled()) {
			logger.trace(String.format(strings[45], toString()));
		}
		if (stoppedFlag.compareAndSet(false, true)) {
			boolean unscheduled = false;
			// Cancels the own task, removes this instance from the scheduler and clears the
			// handle, so describeState then reports that no task is scheduled.
			if (pendingTask != null) {
				pendingTask.cancel(false);
				scheduler.remove(this);
				clearTask();
				unscheduled = AgentState.counter == 0;
			}
			if (!unscheduled && fixedInterval) {
				registry.unregister(this, scheduler);
			}
			qualityTracker.markState();
			if (debugEnabled) {
				logger.debug(String.format(strings[46], this));
			}
			return true;
		} else if (debugEnabled) {
			logger.debug(String.format(strings[44], this));
		}
		return false;
	}

	private void clearTask() {
		pendingTask = null;
	}

	private boolean isDisabled() {
		return disabledFlag.get();
	}

	/**
	 * Sets the disabled flag before stopping, so concurrent paths that check isDisabled return
	 * early while the stop proceeds.
	 */
	public void disable() {
		if (debugEnabled) {
			logger.debug(String.format(strings[32], this));
		}
		disabledFlag.set(true);
		stopSampling();
	}

	private boolean isStopped() {
		return stoppedFlag.get();
	}

	public boolean isActive() {
		return activeFlag.get();
	}

	/**
	 * Opens an active window: the start time goes into elapsedTimer and block timings are captured
	 * into stackBuffer for later exit-call samples.
	 */
	public void activate() {
		if (debugEnabled) {
			logger.debug(String.format(strings[14], this));
		}
		activeFlag.set(true);
		elapsedTimer.set(Clock.currentTimeMillis());
		captureBlockCpu(stackBuffer);
		qualityTracker.markState();
	}

	public void deactivate() {
		if (debugEnabled) {
			logger.debug(String.format(strings[4], this));
		}
		// Only the thread that flips the flag from true to false resets the buffer, timer and
		// tracker, so repeated calls do nothing.
		if (!activeFlag.compareAndSet(true, false)) {
			return;
		}
		stackBuffer.reset();
		elapsedTimer.set(0L);
		qualityTracker.reset();
	}

	/**
	 * The flag is set before activate so run returns at the suspended check rather than sampling
	 * during the pause.
	 */
	public void pause() {
		suspendedFlag.set(true);
		activate();
	}

	/**
	 * Closes the window before clearing the flag, so the next run does not see an active window
	 * left over from the pause.
	 */
	public void resume() {
		deactivate();
		suspendedFlag.set(false);
	}

	public boolean hasRecordedSnapshots() {
		return qualityTracker.hasRecorded();
	}

	/**
	 * Stops periodic sampling, then offers the pending sample and one last fresh capture using the
	 * collector's timed offer.
	 */
	public void restartSampling() {
		if (logger.isTraceEnabled()) {
			logger.trace(String.format(strings[9], this));
		}
		activate();
		CallStackCapture collectorRef = collector;
		if ((collectorRef == null) || isDisabled()) {
			return;
		}
		if (!stopSampling()) {
			if (debugEnabled) {
				logger.debug(String.format(strings[7], this));
			}
			return;
		}
		if (debugEnabled) {
			logger.debug(String.format(strings[5], this));
		}
		if (tryLock()) {
			try {
				if (lastSnapshot != null) {
					collectorRef.offerSample(lastSnapshot);
					lastSnapshot = null;
					if (debugEnabled) {
						logger.debug(String.format(strings[6], this));
					}
				}
				collectorRef.offerSampleWithTimeout(createSnapshot());
				if (debugEnabled) {
					logger.debug(String.format(strings[8], this));
				}
			} finally {
				unlock();
			}
		}
	}

	/**
	 * Ends sampling for the transaction: stops and captures a final sample if still running,
	 * records on snapshotData whether the cache lacks its key, then stops the collector and
	 * detaches it.
	 */
	public void finish(SnapshotData snapshotData) {
		if (debugEnabled) {
			logger.debug(String.format(strings[16], this));
		}
		if (isDisabled()) {
			logger.warn(strings[21] + StringUtils.defaultIfNull(transactionContext.getName(), "") + strings[22]);
			return;
		}
		boolean restarted = false;
		if (!isStopped()) {
			if (debugEnabled) {
				logger.debug(String.format(strings[29], this));
			}
			restartSampling();
			restarted = AgentState.counter == 0;
		}
		if (!restarted && debugEnabled) {
			logger.debug(String.format(strings[15], this));
		}
		try {
			// hasSnapshot is set true only when the cache does not already contain the name and
			// value keys.
			boolean snapshotExists = snapshotData.getCache().contains(snapshotData.getNameKey(), snapshotData.getValueKey());
			snapshotData.setHasSnapshot(!snapshotExists);
			collector.stopSampling();
		} finally {
			if (debugEnabled) {
				logger.debug(transactionContext.toDebugString() + strings[17]
						+ snapshotData.getNameKey() + strings[25] + waitCounter + strings[23] + strings[27]
						+ sampleDurations + strings[20] + initialInterval + strings[19] + currentInterval + strings[23]
						+ (graphEnabled ? strings[26] : strings[24])
						+ strings[28] + (fastPathEnabled ? strings[30] : strings[18]));
			}
			// Clearing the collector in finally ensures it is detached even if the cache check or
			// the collector stop throws.
			collector = null;
		}
	}

	// Doubles the interval until the accumulated sampling window covers the requested duration.
	private static int computeInterval(int maxDurationMillis, int initialInterval) {
		// For example, if sampleWindow were 10 with initialInterval 20 and maxDurationMillis 1000:
		// total 200, then interval 40 and total 600, then interval 80 and total 1400, which ends
		// the loop and returns 80.
		int interval = initialInterval;
		int totalTime = interval * SnapshotService2.sampleWindow;
		while (maxDurationMillis > totalTime) {
			interval *= 2;
			totalTime += interval * SnapshotService2.sampleWindow;
			if (AgentState.counter != 0) {
				break;
			}
		}
		return interval;
	}

	@Override
	public boolean isRecordable() {
		return true;
	}

	@Override
	public String describeState() {
		// Appends the seconds since the last run only after run has executed at least once, and a
		// marker when no task is scheduled.
		StringBuilder builder = new StringBuilder(toString());
		if (lastRunTime > 0L) {
			builder.append(String.format(
					strings[2],
					(Clock.currentTimeMillis() - lastRunTime) / 1000L));
		}
		if (pendingTask == null) {
			builder.append(strings[3]);
		}
		return builder.toString();
	}

	@Override
	public String toString() {
		return String.format(
				strings[43],
				super.toString(),
				sequenceId,
				collector != null ? collector.toString() : strings[42]);
	}

	public QualityTracker getQualityTracker() {
		return qualityTracker;
	}

	public TransactionContext3 getTransactionContext() {
		return transactionContext;
	}

	/**
	 * Waits at most waitTimeoutSeconds microseconds for the semaphore; callers must call unlock
	 * only when this returned true.
	 */
	boolean tryLock() {
		return tryLockFor(waitTimeoutSeconds);
	}

	boolean tryLockFor(long timeoutMicros) {
		boolean acquired = false;
		if (logger.isTraceEnabled()) {
			logger.trace(String.format(strings[13], this));
		}
		try {
			// A positive timeout waits that many microseconds; an interrupt is logged and counts
			// as not acquired.
			if (timeoutMicros > 0L) {
				acquired = semaphore.tryAcquire(timeoutMicros, TimeUnit.MICROSECONDS);
				if (AgentState.counter != 0) {
					semaphore.tryAcquire();
					acquired = true;
				}
			} else {
				semaphore.tryAcquire();
				acquired = true;
			}
		} catch (InterruptedException interruptedException) {
			logger.error(String.format(strings[10], interruptedException), interruptedException);
		}
		if (!acquired) {
			logger.warn(String.format(strings[12], this));
			if (AgentState.counter == 0) {
				return acquired;
			}
		}
		if (logger.isTraceEnabled()) {
			logger.trace(String.format(strings[11], this));
		}
		return acquired;
	}

	/**
	 * Releases one permit and must pair with a successful tryLock, always inside a finally block.
	 */
	void unlock() {
		semaphore.release();
		if (logger.isTraceEnabled()) {
			logger.trace(String.format(strings[36], this));
		}
	}

	@Override
	public SnapshotData.CpuTimeCapture getCpuTimeCapture() {
		return cpuTimeCapture;
	}

	static Logger getLogger() {
		return logger;
	}

	// Reverses the XOR masking applied to the embedded string constants.
	private static String decodeString(char[] chars) {
		// The key repeats every five characters, so the same character at index 0 and index 5 is
		// XORed with the same value; the result is interned so equal texts share one instance.
		for (int index = 0; index < chars.length; index++) {
			char value = chars[index];
			int key = switch (index % 5) {
			case 0 -> 45;
			case 1 -> 109;
			case 2 -> 34;
			case 3 -> 42;
			default -> 93;
			};
			chars[index] = (char) (value ^ key);
		}
		return new String(chars).intern();
	}

	private static char[] decodeChars(String input) {
		char[] result = input.toCharArray();
		if (result.length < 2) {
			result[0] ^= 93;
		}
		return result;
	}

	private static final String[] strings = {
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars(""))
	};

	static {
		// Static fields are set here after the strings array, because the logger name is built
		// with decodeString.
		waitTimeoutSeconds = TimeUnit.MICROSECONDS.convert(5L, TimeUnit.SECONDS);
		logger = Logger.getLogger(decodeString(decodeChars("")));
		clock = new ZeroClock(0L);
		registry = new CallStackSampler();
	}
}
