package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by DetailRecord.
 */
public interface StatusOrBuilder extends MessageOrBuilder {

    boolean hasHeader();

    ServiceInfo getHeader();

    AttributesOrBuilder getBody();

    boolean hasCount();

    int getCount();
}
