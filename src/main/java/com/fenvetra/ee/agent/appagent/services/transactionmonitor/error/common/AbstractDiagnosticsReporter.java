/*
 * Periodically matches pending application diagnostic data through the report sender and records
 * per-id error counts as metrics. The constructor schedules this instance to run every 60 seconds
 * after a 5-second delay. When the agent is enabled and the pending counter is positive, each run
 * takes pending data from the subclass and sends it for matching, which gives a map from id to a
 * long. Tracked ids are stored in the last-seen map, their safety tracker is flagged and the
 * pending counter is decremented, and the whole map goes to the error collector. Every run then
 * ends with updateMetrics. Subclasses supply the shared maps, counter, logger and data source.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common;

import com.fenvetra.ee.agent.appagent.kernel.spi.IConfigurationChannel;
import com.fenvetra.ee.agent.appagent.services.agentdiagnostics.safety.RuleThresholdTracker;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ErrorReportSender;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.DiagnosticMetricsReporter;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.BackendIdentity;
import com.fenvetra.ee.controller.api.dto.ApplicationDiagnosticData;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.javaspecific.CacheIterator;
import com.fenvetra.ee.util.javaspecific.Task;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.spi.Scheduler;
import org.apache.log4j.Logger;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractDiagnosticsReporter implements Task {
	/**
	 * Both values are in seconds, as passed to the scheduler with AgentTimeUnit.SECONDS.
	 */
	private static final int initialDelay = 5;
	private static final int period = 60;

	private IConfigurationChannel configChannel;
	private ScheduledTask scheduledTask;
	private ErrorCollector dispatcher;

	protected AbstractDiagnosticsReporter(IConfigurationChannel configChannel,
			ErrorCollector errorDispatcher, Scheduler scheduler) {
		this.configChannel = configChannel;
		this.dispatcher = errorDispatcher;

		// The task is registered before the constructor returns, and its first run is due after
		// the initial delay.
		scheduledTask = scheduler.schedule(this, initialDelay, period, AgentTimeUnit.SECONDS);

		getLogger().info(getLogPrefix() + messages[0] + scheduledTask);
	}

	/**
	 * With this constructor configChannel stays null, so run returns at once, and no task is
	 * scheduled.
	 */
	protected AbstractDiagnosticsReporter() {
	}

	protected abstract Logger getLogger();

	protected abstract ErrorReportSender getFetcher();

	protected abstract BoundedMap<String, BackendIdentity> getLastSeen();

	protected abstract BoundedMap<String, RuleThresholdTracker> getSafetyChecks();

	protected abstract AtomicInteger getPendingCount();

	protected abstract String getLogPrefix();
	
	protected abstract List<ApplicationDiagnosticData> fetchPendingData();

	/**
	 * For each id in the last-seen map that also has a safety tracker, reports that tracker's
	 * counter B under the backend id and resets it to zero in one atomic step, so each report
	 * covers the time since the previous reset. Ids without a tracker are skipped, and a nonzero
	 * control flag stops the loop after the first id.
	 */
	protected void updateMetrics() {

		int controlFlag = AgentState.controlFlag;

		DiagnosticMetricsReporter metricsFactory = TransactionMonitorService4
				.getTransactionMonitor().getDiagnosticMetricsReporter();
		CacheIterator iter = getLastSeen().keyIterator();
		String id;
		BackendIdentity dtoBackEnd;
		RuleThresholdTracker safetyCheckData;
		while (iter.hasNext()) {
			id = (String) iter.next();
			safetyCheckData = ((RuleThresholdTracker) getSafetyChecks().get(
					id));
			if (safetyCheckData != null) {
				dtoBackEnd = (BackendIdentity) getLastSeen().get(id);
				metricsFactory.recordErrorsPerMin(dtoBackEnd.getId().longValue(),
						safetyCheckData.getCounterB().getAndSet(0));
			}
			if (controlFlag != 0) {
				break;
			}
		}

	}

	public void run() {
		int controlFlag = AgentState.controlFlag;
		// Start time stays 0 unless debug logging is on when the run begins.
		long start = 0;
		try {
			if (configChannel == null
					|| !configChannel.isInitializedAndAgentEnabled()) {
				return;
			}

			if (getLogger().isDebugEnabled()) {
				start = Clock.currentTimeMillis();
			}

			// Nothing is fetched while the pending counter is zero, but updateMetrics still runs
			// below.
			if ((getPendingCount().get() > 0)
					&& configChannel.isInitializedAndAgentEnabled()) {

				List<ApplicationDiagnosticData> dataPoints = fetchPendingData();
				if (dataPoints.size() > 0) {
					Map<String, Long> added = (Map<String, Long>) getFetcher()
							.matchErrors(dataPoints, getLogger()).getMap();
					if (added != null) {
						RuleThresholdTracker safetyCheckData;
						// Only ids already present in the safety map are recorded, and each one
						// lowers the pending counter by one. For example, if three of five
						// returned ids are tracked, the counter drops by three.
						for (String id : added.keySet()) {
							if (getSafetyChecks().containsKey(id) || controlFlag != 0) {
								getLogger().info(
										messages[2] + id + messages[1]
												+ added.get(id));
								getLastSeen().put(id,
										new BackendIdentity(added.get(id)));
								safetyCheckData = ((RuleThresholdTracker) getSafetyChecks()
										.get(id));
								safetyCheckData.setFlagged(true);
								getPendingCount().decrementAndGet();
								if (controlFlag != 0) {
									break;
								}
							}
						}
						// The collector gets the full returned map, including ids that were not
						// recorded above.
						dispatcher.applyErrorIds(added);

					}
				}
			}

			updateMetrics();

		} catch (Throwable t) {
			// Any failure from the subclass, the sender or the metrics update is logged here
			// instead of leaving run.
			getLogger().error(messages[4], t);
		} finally {
			if (getLogger().isDebugEnabled()) {
				getLogger().debug(messages[3] + (Clock.currentTimeMillis() - start));
			}
		}

	}
	private static final String[] messages = new String[]{"".intern(),"".intern(),
        "".intern(),"".intern(),
        "".intern()};
}
