/*
 * Copies a RawMetricIdentifier's id, name, hole handling, time rollup and cluster rollup into its
 * own fields at construction. Every getter returns those copies, so later reads do not consult the
 * source identifier.
 */
package com.fenvetra.ee.agent.debug.nonboot.events;

import com.fenvetra.ee.controller.api.constants.MetricClusterRollupType;
import com.fenvetra.ee.controller.api.constants.MetricHoleHandlingType;
import com.fenvetra.ee.controller.api.constants.MetricTimeRollupType;
import com.fenvetra.ee.controller.api.dto.RawMetricIdentifier;
import com.fenvetra.ee.controller.api.dto.SerialVersionMarker;

public class AgentDebugMetricEvent$DebugRawMetricIdentifier extends RawMetricIdentifier {

    @SerialVersionMarker
    private static final long serialVersionUID = 1L;
    private MetricHoleHandlingType holeType;
    private MetricTimeRollupType timeRollupType;
    private MetricClusterRollupType clusterRollupType;
    private String name;
    private long id;
    /**
     * Back-reference to the event that created this identifier; it is set once in the constructor
     * and not read in this class.
     */
    final AgentDebugMetricEvent owner;

    public AgentDebugMetricEvent$DebugRawMetricIdentifier(AgentDebugMetricEvent event, RawMetricIdentifier metricIdentifier) {
        // The superclass no-arg constructor runs first, and the overridden getters below read only
        // this class's fields.
        super();
        owner = event;
        // A null metricIdentifier throws NullPointerException here.
        id = metricIdentifier.getId();
        name = metricIdentifier.getName();
        holeType = metricIdentifier.getHoleType();
        timeRollupType = metricIdentifier.getTimeRollupType();
        clusterRollupType = metricIdentifier.getClusterRollupType();
    }

    @Override
    public MetricHoleHandlingType getHoleType() {
        return holeType;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public MetricTimeRollupType getTimeRollupType() {
        return timeRollupType;
    }

    @Override
    public MetricClusterRollupType getClusterRollupType() {
        return clusterRollupType;
    }
}
