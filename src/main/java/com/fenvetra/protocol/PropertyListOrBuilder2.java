package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by SnapshotBuilder2 and ReportMessage.
 */
public interface PropertyListOrBuilder2 extends MessageOrBuilder {

    boolean hasHeader();

    ServerInfo getHeader();

    boolean hasFooter();

    NameValueSet getFooter();

    int getEntriesCount();

    boolean hasStartTime();

    long getStartTime();

    boolean hasEndTime();

    long getEndTime();

    boolean hasLabel();

    String getLabel();

    ByteString getLabelBytes();

    int getExtrasCount();

    boolean hasSampleCount();

    long getSampleCount();

    boolean hasErrorCount();

    long getErrorCount();

    boolean hasDurationMillis();

    long getDurationMillis();
}
