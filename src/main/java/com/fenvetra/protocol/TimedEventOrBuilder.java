package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by ResponseBuilder and ProbeBatch.
 */
public interface TimedEventOrBuilder extends MessageOrBuilder {

    boolean hasStartTime();

    long getStartTime();

    boolean hasDuration();

    StatusRecord getDuration();

    SourceOptionsOrBuilder getStatus();

    List<ConfigMessage2> getSpansList();

    int getSpansCount();

    ConfigMessage2 getSpans(int index);
}
