/*
 * Contract for threshold bookkeeping on monitored transactions. It exposes per-minute threshold
 * data for a transaction and check results by threshold number, either for a transaction or at a
 * given minute number. It also declares a string key per RequestThreshold, a per-transaction
 * reset, a run entry point and a BoundedMap of thresholds keyed by Long minute.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ThresholdCheckResult;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.BTCurrentMinuteThresholds;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.RequestThreshold;
import com.fenvetra.ee.util.javaspecific.BoundedMap;

public interface ThresholdManager {

	public abstract BTCurrentMinuteThresholds getThresholds(
			MonitoredTransaction mon);

	public abstract ThresholdCheckResult getMetrics(MonitoredTransaction btMo,
			int thresholdNumber);

	public abstract void run();

	public String getThresholdKey(RequestThreshold threshold);
	
	public BoundedMap<Long, BTCurrentMinuteThresholds> getThresholdsByMinute();

	public abstract void resetThresholds(MonitoredTransaction transaction);

	public abstract ThresholdCheckResult getMetricsAt(long minuteNumber,
			int thresholdNumber);

	public abstract ThresholdCheckResult getMetricsFor(
			MonitoredTransaction btMo, int thresholdNumber);

}
