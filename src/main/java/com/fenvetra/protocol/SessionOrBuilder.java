package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by TimedValueBuilder.
 */
public interface SessionOrBuilder extends MessageOrBuilder {

    boolean hasValue();

    RuleMessage getValue();

    NamedEntryOrBuilder getLocation();

    boolean hasTimestamp();

    long getTimestamp();
}
