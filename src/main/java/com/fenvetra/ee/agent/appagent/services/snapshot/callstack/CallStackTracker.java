/*
 * Decides whether call-stack snapshots may be taken for transaction contexts, and keeps the
 * background tasks that support that decision running. Subclasses supply the counting (activate,
 * setExcluded) and the capture test (shouldCapture). This base class wraps them with a suspended
 * flag, a flush when a capture is refused, and a shared depth counter. start() first cancels
 * anything already scheduled, then schedules the config poll every 60 seconds and the cleanup task
 * every intervalMinutes. Every handle from scheduleTask is kept in scheduledTasks so that stop()
 * can cancel it.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.callstack;

import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.javaspecific.AtomicBooleanFlag;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.javaspecific.Task;
import com.fenvetra.ee.util.reflect.ClassLoaderLookup;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.BoundedCounter;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.List;

public abstract class CallStackTracker implements CallStackContext {

    private static Logger logger = Logger.getLogger(decode(prepare("")));
    /**
     * Period of the cleanup task in minutes; start multiplies it by 60, so 15 gives a 900-second
     * first delay and a 900-second period.
     */
    private static int intervalMinutes = 15;
    /**
     * Depth value checked against SnapshotService2.callStackCount; setLimit moves it by a delta,
     * and clear and clearState reset it to zero.
     */
    private final BoundedCounter callDepth = new AtomicCounter(0);
    protected final Scheduler scheduler;
    protected final CommonServices commonServices;
    private final SnapshotScheduler flusher;
    private final ConfigUpdateTask pollTask;
    private final CleanupTask cleanupTask;
    /**
     * Handles of every task scheduled through scheduleTask, held so stop can cancel them.
     */
    private final List<ScheduledTask> scheduledTasks = new ArrayList<ScheduledTask>();
    /**
     * When set through setAbandoned, containsElement refuses every context without asking
     * shouldCapture or flushing.
     */
    private final AtomicBooleanFlag suspended = new AtomicBooleanFlag();

    public CallStackTracker(Scheduler scheduler, CommonServices commonServices) {
        flusher = new SnapshotScheduler(commonServices, this);
        pollTask = new ConfigUpdateTask(this);
        cleanupTask = new CleanupTask(flusher);
        this.scheduler = scheduler;
        this.commonServices = commonServices;
    }

    public synchronized void start() {
        // Stopping first means a repeated start replaces the old schedules instead of adding a
        // second copy of each.
        stop();
        scheduleTask(pollTask, 60L, AgentTimeUnit.SECONDS);
        scheduleTask(cleanupTask, intervalMinutes * 60, AgentTimeUnit.SECONDS);
    }

    public synchronized void stop() {
        // With AgentState.loopGuard nonzero the loop leaves after cancelling the first task, but
        // the list is still emptied below.
        int loopGuard = AgentState.loopGuard;
        for (ScheduledTask task : scheduledTasks) {
            task.cancel(true);

            if (loopGuard != 0) {
                break;
            }
        }
        scheduledTasks.clear();

        if (logger.isDebugEnabled()) {
            logger.debug(messages[3] + ClassLoaderLookup.getSimpleName(getClass()));
        }
    }

    public final void addElement(TransactionContext3 transactionContext) {
        // The negated continuation flag is passed here and in removeElement, so adding and
        // removing the same context hand the subclass matching flags.
        activate(!transactionContext.isContinuation(), transactionContext.isEntryPoint());
    }

    public final void removeElement(TransactionContext3 transactionContext) {
        setExcluded(!transactionContext.isContinuation());
    }

    public abstract void activate(boolean addChildren, boolean addToChain);

    public abstract void setExcluded(boolean removeChildren);

    public boolean allowsSnapshot() {
        // Strictly below the limit: with callStackCount 10, depth 9 allows a snapshot and depth 10
        // does not.
        return callDepth.get() < SnapshotService2.callStackCount;
    }

    public void setLimit(int maxDepth) {
        // The delta may be negative, and a result below zero is clamped: depth 3 with setLimit(-5)
        // gives -2, which is reset to 0.
        if (callDepth.addAndGet(maxDepth) < 0) {
            callDepth.set(0);
        }
    }

    public final boolean containsElement(TransactionContext3 transactionContext) {
        if (suspended.get()) {
            logger.debug(messages[0]);
            return false;
        }
        // Only a refused capture triggers the flusher; an accepted one returns with no side effect
        // here.
        boolean contained = shouldCapture(!transactionContext.isContinuation(),
                                          transactionContext.isEntryPoint(), transactionContext);
        if (!contained) {
            flusher.flush();
            if (logger.isDebugEnabled()) {
                logger.debug(messages[1] + this);
            }
        }
        return contained;
    }

    public void setAbandoned(boolean abandoned) {
        suspended.set(abandoned);
        logger.debug(messages[2]);
    }

    public abstract boolean shouldCapture(boolean matchChild, boolean matchDirectChild, TransactionContext3 transactionContext);

    public abstract boolean isAbandoned();

    /**
     * Full reset: the flusher is reset and every subclass counter is zeroed, unlike clearState.
     */
    public void clear() {
        flusher.reset();
        callDepth.set(0);
        resetCounters();
    }

    public abstract CallStackContext copy();

    abstract void resetCounters();

    /**
     * Partial reset: the flusher is cancelled rather than reset, and only the nested counter is
     * zeroed through resetNested.
     */
    final void clearState() {
        callDepth.set(0);
        flusher.cancel();
        resetNested();
    }

    abstract void resetNested();

    public int getDepth() {
        return callDepth.get();
    }

    public ScheduledTask scheduleTask(Task task, long firstDelay, AgentTimeUnit firstDelayUnit) {
        // The first delay is also used as the period, so 60 seconds means a first run after 60
        // seconds and then one every 60 seconds.
        ScheduledTask scheduledTask = scheduler.scheduleAtFixedRate(task, firstDelay, firstDelay, firstDelayUnit);
        scheduledTasks.add(scheduledTask);
        return scheduledTask;
    }

    @Override
    public abstract String toString();

    private static final String[] messages = {
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare(""))};

    static int getIntervalMinutes() {
        return intervalMinutes;
    }

    static Logger getLogger() {
        return logger;
    }

    private static char[] prepare(String s) {
        // Arrays shorter than two chars have their first char XORed with 8 before decode runs;
        // longer arrays pass through unchanged.
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 8;
        }
        return chars;
    }

    // Reverses the XOR obfuscation of this class's string literals.
    private static String decode(char[] chars) {
        for (int index = 0; index < chars.length; index++) {
            int key;
            // The key repeats every five chars, so index 0 and index 5 both use 103, and index 6
            // uses 123.
            switch (index % 5) {
                case 0:
                    key = 103;
                    break;
                case 1:
                    key = 123;
                    break;
                case 2:
                    key = 126;
                    break;
                case 3:
                    key = 118;
                    break;
                default:
                    key = 8;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
