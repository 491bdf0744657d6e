package com.fenvetra.protocol;

import appdynamics.pb.Common$NameValuePair;
import appdynamics.pb.Common$NameValuePairOrBuilder;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read access shared by SnapshotBuilder2 and ReportMessage.
 */
public interface PropertyListOrBuilder2 extends MessageOrBuilder {

    boolean hasHeader();

    ServerInfo getHeader();

    CounterOrBuilder getHeaderOrBuilder();

    boolean hasFooter();

    NameValueSet getFooter();

    NameValueSetOrBuilder getFooterOrBuilder();

    List<Common$NameValuePair> getEntriesList();

    List<? extends Common$NameValuePairOrBuilder> getEntryOrBuilderList();

    int getEntriesCount();

    Common$NameValuePair getEntry(int index);

    Common$NameValuePairOrBuilder getEntryOrBuilder(int index);

    boolean hasStartTime();

    long getStartTime();

    boolean hasEndTime();

    long getEndTime();

    boolean hasLabel();

    String getLabel();

    ByteString getLabelBytes();

    List<Common$NameValuePair> getExtrasList();

    List<? extends Common$NameValuePairOrBuilder> getExtraOrBuilderList();

    int getExtrasCount();

    Common$NameValuePair getExtra(int index);

    Common$NameValuePairOrBuilder getExtraOrBuilder(int index);

    boolean hasSampleCount();

    long getSampleCount();

    boolean hasErrorCount();

    long getErrorCount();

    boolean hasDurationMillis();

    long getDurationMillis();
}
