package com.appdynamics.ee.agent.proxy;

import com.fenvetra.ee.util.javaspecific.Task;

import java.util.Map;

/**
 * Logs the proxy's health data at each interval: the count and average time of each metric since the
 * last run.
 */
class ProxyHealthDumper implements Task {
    @Override
    public void run() {
        Map<Integer, MetricSnapshot> snapshot = HealthDataCollector.collectSnapshot();
        if (snapshot == null) {
            return;
        }
        Map<Integer, MetricSnapshot> delta = HealthDataCollector.computeDelta(snapshot);
        HealthDataCollector.logger.info(HealthDataCollector.formatReport(delta));
    }
}
