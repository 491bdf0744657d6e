package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by FlaggedFloatsBuilder.
 */
public interface FloatSamplesOrBuilder extends MessageOrBuilder {

    boolean hasScale();

    boolean hasOffset();

    List<Float> getSamplesList();

    int getSamplesCount();

    float getSamples(int index);
}
