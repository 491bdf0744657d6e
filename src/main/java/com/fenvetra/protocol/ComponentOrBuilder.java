package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by ConfigBuilder.
 */
public interface ComponentOrBuilder extends MessageOrBuilder {

    boolean hasFirst();

    EventRecord getFirst();

    ConfigHeaderOrBuilder getSecond();

    boolean hasThird();

    TimingRecord getThird();

    ConfigBodyOrBuilder getFourth();
}
