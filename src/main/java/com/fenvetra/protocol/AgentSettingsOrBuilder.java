package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by Profile and RecordBuilder10.
 */
public interface AgentSettingsOrBuilder extends MessageOrBuilder {

    boolean hasId();

    SnapshotHeader getSettings();

    FilterOrBuilder getPolicy();

    boolean hasHost();

    String getHost();

    ByteString getHostBytes();

    boolean hasPort();

    String getPath();

    ByteString getPathBytes();

    boolean hasTimeout();

    long getTimeout();

    boolean hasLimit();

    Envelope4 getLimit();

    ResultOrBuilder getSampling();

    List<Long> getRateList();

    int getRateCount();

    long getRate(int index);

    boolean hasEnabled();

    long getInterval();

    boolean hasSecure();

    boolean hasDebug();

    boolean hasVerbose();

    EnvelopeMessage2 getHeaders();

    CompositeMessageOrBuilder2 getOptions();

    boolean hasStrict();

    boolean hasCache();

    List<Long> getSamplesList();

    int getSamplesCount();

    long getSamples(int index);
}
