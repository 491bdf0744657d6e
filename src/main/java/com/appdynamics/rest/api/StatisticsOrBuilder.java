/*
 * Read accessors for a statistics record whose fields are all optional, each paired with a
 * has-method that reports presence. Name, unit and label are strings that also come in ByteString
 * form, and times, duration, minimum, maximum, sum, count, total, sample count, last value and
 * rate are read as long.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface StatisticsOrBuilder extends MessageOrBuilder {

    boolean hasName();

    String getName();

    ByteString getNameBytes();

    boolean hasStartTime();

    long getStartTime();

    boolean hasEndTime();

    long getEndTime();

    boolean hasDuration();

    long getDuration();

    boolean hasAverage();

    /**
     * Average is the only double here, and code is the only int.
     */
    double getAverage();

    boolean hasMinimum();

    long getMinimum();

    boolean hasMaximum();

    long getMaximum();

    boolean hasSum();

    long getSum();

    boolean hasCount();

    long getCount();

    boolean hasUnit();

    String getUnit();

    ByteString getUnitBytes();

    boolean hasTotal();

    long getTotal();

    boolean hasLabel();

    String getLabel();

    ByteString getLabelBytes();

    boolean hasCode();

    int getCode();

    boolean hasSampleCount();

    long getSampleCount();

    boolean hasLastValue();

    long getLastValue();

    boolean hasRate();

    long getRate();
}
