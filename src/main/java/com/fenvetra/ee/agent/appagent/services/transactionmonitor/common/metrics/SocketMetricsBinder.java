/*
 * Gives a MetricGroup its six socket aggregators: read count, read time and read bytes, then write
 * count, write time and write bytes. Each one comes from the owner TransactionMetrics2 through an
 * ExitPointMetric2 built from the component id, name, exit point type and its string form, details
 * and flag. With a null label the definitions are built without a label; otherwise they include
 * it. The group gets the six aggregators only after all lookups succeed, so an exception from
 * getMetric leaves it without socket metrics.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCollectionException;
import com.fenvetra.ee.agent.commonservices.metricgeneration.metrics.spi.MetricCreationException;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;

class SocketMetricsBinder implements MetricSupplier
{
    private final String name;
    private final String details;
    private final TransactionExitPointType exitPointType;
    /**
     * Passed unchanged as the last argument of every definition.
     */
    private final boolean flag;
    /**
     * Source of every aggregator lookup in supply.
     */
    private final TransactionMetrics2 owner;
    /**
     * Decides which ExitPointMetric2 constructor is used; null selects the form without a label.
     */
    private final String label;
    /**
     * Stored for package access but not read in this class.
     */
    final TransactionMetrics2 parent;

    public SocketMetricsBinder(TransactionMetrics2 parent,
                               TransactionMetrics2 owner,
                               String label,
                               String name,
                               TransactionExitPointType exitPointType,
                               String details,
                               boolean flag)
    {
        this.parent = parent;
        this.owner = owner;
        this.label = label;
        this.name = name;
        this.exitPointType = exitPointType;
        this.details = details;
        this.flag = flag;
    }

    public void supply(MetricGroup group) throws MetricCreationException, MetricCollectionException
    {
        // AgentState.flowFlag is read once, so a change during the lookups does not switch paths
        // halfway.
        boolean skip = AgentState.flowFlag != 0;
        MetricAggregator metric;
        MetricAggregator metric2;
        MetricAggregator metric3;
        MetricAggregator metric4;
        MetricAggregator metric5;
        MetricAggregator metric6;
        if(label == null)
        {
            // The six lookups follow the order of the setSocketMetrics arguments: read count,
            // time, bytes, then write count, time, bytes. Changing the order here would pass the
            // aggregators into the wrong positions.
            metric =
                    owner.getMetric(new ExitPointMetric2(TransactionMonitorService4.getComponentId(), name,
                                    BTPerformanceCounterType.SOCKET_READ_COUNT,
                                    exitPointType,
                                    exitPointType.toString(),
                                    details,
                                    flag));
             metric2 =
                    owner.getMetric(new ExitPointMetric2(TransactionMonitorService4.getComponentId(), name,
                                    BTPerformanceCounterType.SOCKET_READ_TIME,
                                    exitPointType,
                                    exitPointType.toString(),
                                    details,
                                    flag));
            metric3 =
                    owner.getMetric(new ExitPointMetric2(TransactionMonitorService4.getComponentId(), name,
                                    BTPerformanceCounterType.SOCKET_READ_BYTES,
                                    exitPointType,
                                    exitPointType.toString(),
                                    details,
                                    flag));

            metric4 =
                    owner.getMetric(new ExitPointMetric2(TransactionMonitorService4.getComponentId(), name,
                    BTPerformanceCounterType.SOCKET_WRITE_COUNT,
                    exitPointType,
                    exitPointType.toString(),
                    details,
                    flag));
            metric5 =
                    owner.getMetric(new ExitPointMetric2(TransactionMonitorService4.getComponentId(), name,
                    BTPerformanceCounterType.SOCKET_WRITE_TIME,
                    exitPointType,
                    exitPointType.toString(),
                    details,
                    flag));
            metric6 =
                    owner.getMetric(new ExitPointMetric2(TransactionMonitorService4.getComponentId(), name,
                                    BTPerformanceCounterType.SOCKET_WRITE_BYTES,
                                    exitPointType,
                                    exitPointType.toString(),
                                    details,
                                    flag));
            // On the usual path with no label, the method returns here and makes no labelled
            // lookups.
            if(!skip)
            {
                group.setSocketMetrics(metric, metric2, metric3, metric4, metric5, metric6);
                return;
            }
            // When flowFlag is nonzero, the method bumps the shared counter and falls through to
            // the labelled lookups with a null label. The group then gets those six aggregators,
            // not the ones fetched above.
            AgentState.counter++;
        }
        // Reached when label is non-null, or when label is null and flowFlag is nonzero; the label
        // is passed between details and flag.
        metric = owner.getMetric
            (new ExitPointMetric2(TransactionMonitorService4.getComponentId(), name,
                    BTPerformanceCounterType.SOCKET_READ_COUNT, exitPointType, exitPointType
                    .toString(), details, label, flag));
        metric2 = owner
            .getMetric(new ExitPointMetric2(TransactionMonitorService4.getComponentId(), name,
                    BTPerformanceCounterType.SOCKET_READ_TIME, exitPointType, exitPointType
                    .toString(), details, label, flag));
        metric3 = owner
            .getMetric(new ExitPointMetric2(
                    TransactionMonitorService4.getComponentId(), name,
                    BTPerformanceCounterType.SOCKET_READ_BYTES, exitPointType,
                    exitPointType.toString(), details, label, flag));
        metric4 = owner
            .getMetric(new ExitPointMetric2(
                    TransactionMonitorService4.getComponentId(), name,
                    BTPerformanceCounterType.SOCKET_WRITE_COUNT, exitPointType,
                    exitPointType.toString(), details, label, flag));
        metric5 = owner
            .getMetric(new ExitPointMetric2(
                    TransactionMonitorService4.getComponentId(), name,
                    BTPerformanceCounterType.SOCKET_WRITE_TIME, exitPointType,
                    exitPointType.toString(), details, label, flag));
        metric6 = owner
            .getMetric(new ExitPointMetric2(
                    TransactionMonitorService4.getComponentId(), name,
                    BTPerformanceCounterType.SOCKET_WRITE_BYTES, exitPointType,
                    exitPointType.toString(), details, label, flag));

        group.setSocketMetrics(metric, metric2, metric3, metric4, metric5, metric6);
    }
}
