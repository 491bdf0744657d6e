package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by SettingsBuilder4.
 */
public interface SessionConfigOrBuilder extends MessageOrBuilder {

    boolean hasPrimaryConfig();

    Header getPrimaryConfig();

    boolean hasSecondaryConfig();

    RecordEnvelope getSecondaryConfig();

    boolean hasRetryCount();

    int getRetryCount();

    boolean hasEnableCache();

    boolean getEnableCache();

    boolean hasEnableLogging();

    boolean getEnableLogging();

    boolean hasEnableMetrics();

    boolean getEnableMetrics();
}
