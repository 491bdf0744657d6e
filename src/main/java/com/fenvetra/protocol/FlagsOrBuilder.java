package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by FlagSettings.
 */
public interface FlagsOrBuilder extends MessageOrBuilder {

    FlagSettings getDefaultInstanceRef();

    boolean hasEnabled();

    boolean hasActive();

    boolean hasVisible();

    int getLevel();

    boolean hasLocked();

    boolean hasHidden();
}
