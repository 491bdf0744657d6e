package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by SettingsBuilder7 and StatusRecord.
 */
public interface SourceOptionsOrBuilder extends MessageOrBuilder {

    boolean hasSource();

    Header getSource();

    SessionOrBuilder getOptions();

    boolean hasFilter();

    boolean hasLimit();

    boolean hasTimeout();

    boolean hasRetry();
}
