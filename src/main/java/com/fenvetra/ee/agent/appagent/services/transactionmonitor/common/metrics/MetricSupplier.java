/*
 * Callback that MetricGroup runs once, on its first socket report, to fill in the group's
 * aggregators; any exception it throws is logged by the group.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCollectionException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCreationException;

public interface MetricSupplier {
    void supply(final MetricGroup metricGroup) throws MetricCreationException, MetricCollectionException;
}
