/*
 * Keeps a bounded map from each active, non-excluded transaction context to its TransactionData. A
 * StallDetector and a SlowTransactionDetector both receive that map and run as scheduled tasks.
 * The stall task is scheduled once in the constructor; the slow task is created, replaced or
 * cancelled by setSlowCheckInterval, which remembers the last accepted interval in
 * intervalCounter. reset empties the map, first ending each entry on a .NET app agent, and then
 * tells the MonitorToggleService that the bound was cleared.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.AppAgentContext;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigManager;
import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.services.agentdiagnostics.safety.MonitorToggleService;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;
import com.fenvetra.ee.agent.commonservices.CommonServices;
import com.fenvetra.protocol.agent.util.BoundedCache;
import com.fenvetra.protocol.agent.util.ThreadUtil;
import com.fenvetra.runtime.util.TimeUtil;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.collections.bounded.BoundsPolicy;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.javaspecific.CacheIterator;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.BoundedCounter;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.spi.Scheduler;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Tracks active transactions and periodically runs stall and slow transaction detection on them.
 */
public class TransactionDetectorService
        implements ResettableMetrics {
    /**
     * Floor for the slow detector's period; a positive request below it is scheduled at this value
     * instead.
     */
    private static final int MIN_INTERVAL_MS = 100;

    private static final Logger LOG = Logger.getLogger(decodeString(stringToXorChars("")));
    /**
     * PERIOD and DELAY are passed, in seconds, to the stall task's schedule call.
     */
    public static final int PERIOD = 60;
    public static final int TIMEOUT = 10;
    public static final int DELAY = 5;

    /**
     * Capped at 2000 entries by the BoundedCache built in the constructor, which calls
     * monitorToggleService when that bound is exceeded.
     */
    private final BoundedMap<TransactionContext3, TransactionData> activeTransactions;

    private final Scheduler scheduler;
    private final ScheduledTask stallTask;
    private final StallDetector stallDetector;
    private final SlowTransactionDetector slowDetector;
    /**
     * Null whenever slow detection is off; isSlowCheckScheduled reports exactly this.
     */
    private ScheduledTask slowTask;

    /**
     * Holds the last positive interval requested, before the 100 ms floor, so a repeat call with
     * the same value returns early.
     */
    private final BoundedCounter intervalCounter = new AtomicCounter(0);

    private final MonitorToggleService monitorToggleService;
	private static final String[] strings = {
    decodeString(stringToXorChars("")),
			decodeString(stringToXorChars("")),
			decodeString(stringToXorChars("")),
			decodeString(stringToXorChars("")),
			decodeString(stringToXorChars("")), decodeString(stringToXorChars("")),
			decodeString(stringToXorChars("")),
			decodeString(stringToXorChars("")) };

    /**
     * Schedules the stall detector and, if enabled, the slow transaction detector.
     *
     * @param scheduler generic events scheduler
     * @param slowCheckIntervalMs slow transaction detector search interval
     */
    public TransactionDetectorService(Scheduler scheduler, int slowCheckIntervalMs, ThresholdManager thresholdManager,
                                      IConfigManager configManager,
                                      SnapshotService snapshotService, CommonServices services) {

        TransactionMonitor monitor = TransactionMonitorService4.getTransactionMonitor();
        monitorToggleService = new MonitorToggleService(monitor, scheduler, services, configManager);
        // Built before either detector because both take this map as their shared source of active
        // transactions.
        activeTransactions = new BoundedCache(2000, BoundsPolicy.CALL_ACTION_IF_BOUND_EXCEEDED,
                monitorToggleService, strings[6],
                strings[7]);

        this.scheduler = scheduler;
        IConfigurationChannel channel = configManager.getIConfigChannel();
        stallDetector = new StallDetector(activeTransactions, channel, thresholdManager, snapshotService);
        slowDetector = new SlowTransactionDetector(activeTransactions, channel, snapshotService);

        // The stall task is always scheduled, while the slow task exists only when the interval
        // given below is positive.
        stallTask = scheduler.schedule(stallDetector, PERIOD, DELAY, AgentTimeUnit.SECONDS);
        LOG.info(strings[5]);
        // Runs last so that scheduler and slowDetector are already assigned; a non-positive
        // interval here leaves slowTask null.
        setSlowCheckInterval(slowCheckIntervalMs);
    }

    public StallDetector getStallDetector() {
        return stallDetector;
    }

    public void reset() {
        // On a .NET app agent each tracked transaction is ended through the transaction monitor
        // before the entries are dropped; other agents only drop them.
        if (AppAgentContext.getInstance().isDotNetAppAgent()) {
            CacheIterator it = activeTransactions.keyIterator();
            while (it.hasNext()) {
                TransactionContext3 transaction = (TransactionContext3) it.next();
                TransactionData data = activeTransactions.get(transaction);
                TransactionMonitorService4.getTransactionMonitor().endTransaction(transaction, data.getContext(), null, false);
            }
        }
        activeTransactions.clear();
        // The toggle service is also the cache's bound-exceeded action, and is told after the map
        // is emptied.
        monitorToggleService.boundCleared(null);
    }

    public void onShutdown() {}

    public void addTransaction(TransactionContext3 transaction, TransactionData data) {
        // Excluded transactions never enter the map, so neither detector sees them; removal checks
        // the same flag, so a transaction must report the same isExcluded value at removal as when
        // it was added.
        if (!transaction.isExcluded()) {
            activeTransactions.put(transaction, data);
        }
    }

    public void removeTransaction(TransactionContext3 transaction) {
        if (!transaction.isExcluded()) {
            activeTransactions.remove(transaction);
        }
    }

    /**
     * The slow task is reactivated only when one is scheduled; the stall task always is.
     */
    public void resume() {
        if (slowTask != null) {
            slowTask.setActive(true);
        }
        stallTask.setActive(true);
    }

    /**
     * @return true if slow transaction detection is currently scheduled
     */
    public boolean isSlowCheckScheduled() {
        return slowTask != null;
    }

    /**
     * Sets the interval for running slow transaction detection task.
     *
     * @param slowCheckIntervalMs the interval in milliseconds. Values below 100 are scheduled at 100 milliseconds.
     * Negative and zero values turn off the slow transaction detection task.
     */
    public void setSlowCheckInterval(int slowCheckIntervalMs) {
        if (slowCheckIntervalMs > 0) {
            // A repeated interval is a no-op while a task exists; with no task, the same value
            // still schedules one.
            if (slowTask != null && slowCheckIntervalMs == intervalCounter.get()) {
                return;
            }
            // For example, a request of 50 stores 50, is raised to 100 below, and the log shows
            // both values; a later call with 50 returns early.
            intervalCounter.set(slowCheckIntervalMs);
            int slowCheckIntervalMsRoundUp = intervalCounter.get();
            if (slowCheckIntervalMs < MIN_INTERVAL_MS) {
                // Avoid running the slow transaction detector too frequently.
                slowCheckIntervalMsRoundUp = MIN_INTERVAL_MS;
            }
            // A changed interval cancels the previous task before the replacement is scheduled, so
            // two slow tasks never coexist here.
            if (slowTask != null) {
                slowTask.cancel(false);
            }
            // The same value is passed for both timing arguments, so the slow task uses one
            // interval throughout.
            slowTask = scheduler
                .schedule(slowDetector, slowCheckIntervalMsRoundUp, slowCheckIntervalMsRoundUp,
                    AgentTimeUnit.MILLISECONDS);
            LOG.info((strings[2]
                                   + intervalCounter.get() + strings[3]
                                   + slowCheckIntervalMsRoundUp + strings[4]));
        } else if (slowCheckIntervalMs <= 0 && this.slowTask != null) {
            // A non-positive interval with no task scheduled does nothing.
            LOG.info(strings[1]);
            slowTask.cancel(false);
            slowTask = null;
        }
    }

    public TransactionData getTransactionData(TransactionContext3 transaction) {
        return activeTransactions.get(transaction);
    }

    public int getTransactionCount() {
        return activeTransactions.size();
    }

    /**
     * Collects detailed information about active transactions.
     * @return array of strings - each string describes one transaction and contains the transaction name,
     * elapsed time and thread state.
     */
    public String[] getTransactionNames() {
        List<String> list = new ArrayList<String>();
        // The raw cast lets the untyped key collection be iterated as transaction contexts.
        for (TransactionContext3 transaction : (Collection<TransactionContext3>) (Collection) activeTransactions.keys()) {
            // Elapsed time is measured from the start time held in each entry's TransactionData.
            String elapsed = TimeUtil
                .formatElapsed(activeTransactions.get(transaction).getStartTime());
            String transactionName = transaction.getName();
            // Each line combines the transaction name, its elapsed time and the state of its
            // thread.
            list.add(String.format(strings[0], transactionName,
                elapsed, ThreadUtil.describeState(transaction.getThread())));
        }
        return (String[]) CollectionUtils.toArray(list, new String[list.size()]);
    }

	/**
	 * Input of two or more characters is returned unchanged as its char array; only shorter input
	 * has its first character XORed.
	 */
	private static char[] stringToXorChars(String string) {
		char[] data = string.toCharArray();
		if (data.length < 2) {
			data[0] ^= 0x2C;
		}
		return data;
	}
	 
	/**
	 * XORs each character in place with one of five masks chosen by index modulo 5, then interns
	 * the result.
	 */
	private static String decodeString(char[] chars) {
		for (int i = 0, n = chars.length; i < n; i++) {
			chars[i] ^= i % 5 == 0 ? 0x56 : i % 5 == 1 ? 0x76 : i % 5 == 2 ? 0x49 : i % 5 == 3 ? 0x5A : 0x2C;
		}
		return (new String(chars)).intern();
	}
}
