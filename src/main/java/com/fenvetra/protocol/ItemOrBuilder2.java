package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by Item2 and NodeDetailsBuilder.
 */
public interface ItemOrBuilder2 extends MessageOrBuilder {

    boolean hasEnabled();

    boolean hasLabel();

    String getLabel();

    ByteString getLabelBytes();

    boolean hasTitle();

    String getTitle();

    ByteString getTitleBytes();

    boolean hasUrl();

    String getUrl();

    ByteString getUrlBytes();

    boolean hasSummary();

    String getSummary();

    ByteString getSummaryBytes();

    boolean hasOwner();

    String getOwner();

    ByteString getOwnerBytes();

    boolean hasType();

    String getType();

    ByteString getTypeBytes();

    boolean hasStatus();

    String getStatus();

    ByteString getStatusBytes();
}
