package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by OptionsBuilder.
 */
public interface SettingsOrBuilder2 extends MessageOrBuilder {

    boolean hasEnabled();

    boolean hasTimeout();

    boolean hasRetries();

    int getRetries();

    boolean hasLimit();

    int getLimit();
}
