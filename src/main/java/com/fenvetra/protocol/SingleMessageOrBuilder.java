package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by StatusReport and SingleMessageBuilder.
 */
public interface SingleMessageOrBuilder extends MessageOrBuilder {

    boolean hasEnabled();
}
