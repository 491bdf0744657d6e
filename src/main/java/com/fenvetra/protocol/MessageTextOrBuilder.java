package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by ProbeSettings.
 */
public interface MessageTextOrBuilder extends MessageOrBuilder {

    ProbeSettings getDefaultInstanceValue();

    boolean hasCallerId();

    boolean hasFlag();

    boolean hasDetail();

    String getMessage();

    ByteString getMessageBytes();
}
