/*
 * Read-only view of a message with two repeated fields: segments, holding SnapshotEntry values
 * also exposed as MetricOrBuilder, and timers, holding CounterBatch values also exposed as
 * TimerOrBuilder.
 */
package com.appdynamics.agent.api;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface ReportOrBuilder
        extends MessageOrBuilder {
    List<SnapshotEntry> getSegmentsList();

    SnapshotEntry getSegments(int index);

    int getSegmentsCount();

    List<? extends MetricOrBuilder>
            getSegmentsOrBuilderList();

    MetricOrBuilder getSegmentsOrBuilder(int index);


    List<CounterBatch> getTimersList();

    CounterBatch getTimers(int index);

    int getTimersCount();

    List<? extends TimerOrBuilder>
            getTimersOrBuilderList();

    TimerOrBuilder getTimersOrBuilder(
            int index);
}
