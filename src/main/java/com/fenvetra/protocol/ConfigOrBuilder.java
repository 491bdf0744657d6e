package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by NamedReference and ContextBuilder.
 */
public interface ConfigOrBuilder extends MessageOrBuilder {

    boolean hasName();

    ServerInfo getHeader();

    CounterOrBuilder getBody();

    boolean hasFooter();

    ProbeEvent getFooter();

    LocationRecordOrBuilder getTrailer();

    boolean hasValue();

    String getValue();

    ByteString getValueBytes();
}
