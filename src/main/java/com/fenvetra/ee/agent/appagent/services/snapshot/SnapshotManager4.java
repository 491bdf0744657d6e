/*
 * Coordinates snapshot collection and sending. The constructor schedules three periodic tasks: a
 * collector, a sender and a reset task from the sender. After that the instance forwards incoming
 * request segments and process snapshots into the sender's queues. start and stop drive the
 * collector's lifecycle, and stop also clears the sender's queues. runPendingTasks cancels the
 * periodic collector and sender and runs each once in the calling thread, and a property callback
 * can switch the sender on or off at runtime.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ProcessSnapshotData;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestSegmentData;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

public class SnapshotManager4 implements ServicePropertyListener {
	public static final long SHORT_PERIOD_MILLIS = 10000L;
    private static final Logger logger = Logger.getLogger(decode(xorChars("")));

    /**
     * This is 60000 ms, six short periods. It is both the first delay and the period of the reset
     * task.
     */
    private static final long LONG_PERIOD_MILLIS = SHORT_PERIOD_MILLIS * 6;
	private final SnapshotReporter snapshotSender;
	private final HotspotSnapshotUploader dataCollector;

	/**
	 * The handles are kept so runPendingTasks can cancel the collector and sender. No method here
	 * cancels the reset task.
	 */
	private ScheduledTask collectorTask;

	private ScheduledTask senderTask;
	private ScheduledTask cleanupTask;

	public SnapshotManager4(Scheduler scheduler, SnapshotReporter snapshotSender, HotspotSnapshotUploader dataCollector) {
		this.snapshotSender = snapshotSender;
		this.dataCollector = dataCollector;

		// The first collection runs after 20000 ms, twice the short period, and then every 10000
		// ms.
		this.collectorTask = scheduler.scheduleAtFixedRate(dataCollector, SHORT_PERIOD_MILLIS * 2, SHORT_PERIOD_MILLIS, AgentTimeUnit.MILLISECONDS);
		// The sender's delay and period both come from SnapshotService2.snapshotCheckMs, read once
		// here, so later changes to that field do not reschedule the task.
		this.senderTask = scheduler.scheduleAtFixedRate(snapshotSender, SnapshotService2.snapshotCheckMs, SnapshotService2.snapshotCheckMs, AgentTimeUnit.MILLISECONDS);
		this.cleanupTask = scheduler.scheduleAtFixedRate(snapshotSender.createResetTask(), LONG_PERIOD_MILLIS, LONG_PERIOD_MILLIS, AgentTimeUnit.MILLISECONDS);
		logger.info(messages[7] + SnapshotService2.snapshotCheckMs + "");

	}

	public void start() {
		this.dataCollector.start();
	}

	public void stop() {
		this.dataCollector.stop();
		this.snapshotSender.clearQueues();
	}

	public void configure(SnapshotData duration) {
		this.dataCollector.configure(duration);
	}

	/**
	 * A segment is queued only while the collector reports itself active; otherwise it is dropped
	 * without logging. Any Throwable, including errors from the queue, is logged and does not
	 * reach the caller.
	 */
	public void onRequestSegment(RequestSegmentData snapshot) {
		try {
            if (dataCollector.isActive()) {
                snapshotSender.queueSegment(snapshot);
            }
		} catch (Throwable e) {
            logger.error(messages[3], e);
		}
	}

	/**
	 * Unlike request segments, process snapshots are queued whether or not the collector is
	 * active.
	 */
	public void onProcessSnapshot(ProcessSnapshotData snapshot) {
		try {
            snapshotSender.queueProcessSnapshot(snapshot);
		} catch (Throwable e) {
            logger.error(messages[8], e);
		}
	}

	public int getPendingCount() {
		return snapshotSender.getSegmentBufferSize();
	}

	/**
	 * This is true when the sender's segment buffer is full, the same buffer whose size
	 * getPendingCount reports.
	 */
	public boolean isReady() {
		return snapshotSender.isSegmentBufferFull();
	}

	public void servicePropertyChanged(String serviceName, String name, String newValue) {
        logger.info(messages[0] + name + messages[2] + newValue);
        // Every change is logged, but only the one property name held in messages[1] affects this
        // class. Its value goes through StringUtils.parseBoolean with true as the default.
        if (name.equals(messages[1])) {
			snapshotSender.setEnabled(StringUtils.parseBoolean(newValue, true));
		}
	}

	// Cancels the scheduled collector and sender tasks and runs both once directly.
	public void runPendingTasks() {
        logger.info(messages[5]);
        // The && short-circuits: the sender is cancelled only if the collector's cancel is
        // confirmed within 2000 ms. The call can therefore block for about 4000 ms, and if the
        // sender's cancel fails, the collector stays cancelled.
        final boolean confirmedStop =
                collectorTask.cancelAndWait(2000) &&
                senderTask.cancelAndWait(2000);

		// If either cancel is not confirmed, neither task is run directly here.
		if(!confirmedStop) {
            logger.warn(messages[6]);
			return;
		}

        logger.info(messages[4]);
        // The collector runs before the sender, both in the caller's thread.
        dataCollector.run();
        snapshotSender.run();
        if (AgentState.flowMode != 0) {
            logger.warn(messages[6]);
        }
	}
    //messages start
    private static final String[] messages = {decode(xorChars("")),
            decode(xorChars("")), decode(xorChars("")),
            decode(xorChars("")),
            decode(xorChars("")),
            decode(xorChars("")),
            decode(xorChars("")),
            decode(xorChars("")),
            decode(xorChars(""))};

	private static char[] chars;
	private static int i;
	private static int len;

	/**
	 * Stores the input's characters in the static chars field that decode writes into, so the two
	 * must be called as a pair. A one-character input is first XORed with the key decode uses at
	 * indexes 4, 9 and so on.
	 */
	private static char[] xorChars(String standard) {

		chars = standard.toCharArray();
		// encode small strings
		if (chars.length < 2) {
			chars[0] = (char) (chars[0] ^ 't');
		}
		return chars;
	}

	/**
	 * Each character is XORed with one of five fixed keys chosen by index modulo 5, and the result
	 * is interned.
	 */
	private static String decode(char[] string) {
		len = string.length;
		
		for (i = 0; i < len; i++) {

			switch (i % 5) {
			case 0:
				chars[i] = (char) (string[i] ^ 'I');
				break;
			case 1:
				chars[i] = (char) (string[i] ^ '6');
				break;
			case 2:
				chars[i] = (char) (string[i] ^ '_');
				break;
			case 3:
				chars[i] = (char) (string[i] ^ 'c');
				break;
			default:
				chars[i] = (char) (string[i] ^ 't');
				break;
			}
		}
		return new String(chars).intern();
	}
}
