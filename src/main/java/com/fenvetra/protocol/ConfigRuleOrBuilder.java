package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by TaggedValue and FrameBuilder.
 */
public interface ConfigRuleOrBuilder extends MessageOrBuilder {

    boolean hasHost();

    NamedReference getConfig();

    ConfigOrBuilder getConfigOrBuilder();

    boolean hasText();

    String getText();

    ByteString getTextBytes();
}
