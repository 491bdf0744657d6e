package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by RecordEnvelope and ProfileBuilder3.
 */
public interface SettingsOrBuilder extends MessageOrBuilder {

    boolean hasHeader();

    ServerInfo getHeader();

    CounterOrBuilder getConfig();

    boolean hasConfig();

    String getName();

    ByteString getNameBytes();

    boolean hasTimeout();

    ValueMessage getTimeout();

    NodeInfoOrBuilder getLimit();

    boolean hasLimit();

    SessionInfo getFilter();

    ExtendedConfigOrBuilder getSort();

    boolean hasSort();

    EnvelopeDetailsMessage getScope();

    PropertyOrBuilder getMode();

    boolean hasMode();

    boolean hasEnabled();
}
