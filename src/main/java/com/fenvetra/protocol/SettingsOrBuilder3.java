package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by SettingsBuilder9.
 */
public interface SettingsOrBuilder3 extends MessageOrBuilder {

    boolean hasName();

    int getCount();

    boolean hasLimit();

    int getTimeout();

    boolean hasRetry();

    boolean hasScope();
}
