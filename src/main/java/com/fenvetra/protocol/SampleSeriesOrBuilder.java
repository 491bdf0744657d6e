package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by SampleBatchBuilder.
 */
public interface SampleSeriesOrBuilder extends MessageOrBuilder {

    boolean hasTimestamp();

    Report getTimestamp();

    SessionOrBuilder3 getSeriesKind();

    List<Long> getValuesList();

    int getValuesCount();

    long getValues(int index);
}
