package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by ProbeEvent.
 */
public interface LocationRecordOrBuilder extends MessageOrBuilder {

    boolean hasPrimary();

    ServerInfo getPrimary();

    CounterOrBuilder getSecondary();

    boolean hasSecondary();

    String getName();

    ByteString getNameBytes();

    boolean hasTimestamp();

    long getTimestamp();
}
