package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by TaggedValue and FrameBuilder.
 */
public interface ConfigRuleOrBuilder extends MessageOrBuilder {

    boolean hasHost();

    NamedReference getConfig();
}
