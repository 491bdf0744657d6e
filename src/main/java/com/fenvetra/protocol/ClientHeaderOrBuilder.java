package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by AgentSettings and SettingsBuilder.
 */
public interface ClientHeaderOrBuilder extends MessageOrBuilder {

    boolean hasStrict();

    boolean getStrict();

    boolean hasVerbose();

    boolean getVerbose();
}
