package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by StatusMessageBuilder and ServiceStatus.
 */
public interface ApplicationOrBuilder extends MessageOrBuilder {

    boolean hasAccountId();

    long getAccountId();

    boolean hasNodeInfo();

    AgentSettings getNodeInfo();

    ClientHeaderOrBuilder getHealth();

    boolean hasHealth();

    boolean hasEndTime();

    boolean hasDuration();

    boolean hasSource();

    SnapshotBatch getSource();

    RecordListOrBuilder getTarget();

    boolean hasTarget();

    PageSummary getMetrics();

    SpanGroupOrBuilder getLimits();

    boolean hasLimits();

    boolean hasPeak();

    MetricBatch getFlags();

    TimedEventsOrBuilder getAlerts();
}
