package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by SnapshotBuilder and ProfileSample.
 */
public interface SampleOrBuilder extends MessageOrBuilder {

    boolean hasStartTime();

    List<Long> getSampleIdsList();

    int getSampleIdsCount();

    long getSampleIds(int index);

    List<Boolean> getFlagsList();

    int getFlagsCount();

    boolean getFlags(int index);

    boolean hasEndTime();

    List<Long> getCountsList();

    int getCountsCount();

    long getCounts(int index);

    List<Long> getDurationsList();

    int getDurationsCount();

    long getDurations(int index);

    boolean hasDetail();

    ItemBatch getDetail();

    RuleListOrBuilder3 getRules();
}
