package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by Envelope and EnvelopeBuilder.
 */
public interface RecordOrBuilder6 extends MessageOrBuilder {

    boolean hasCode();

    RuleMessage getCode();

    NamedEntryOrBuilder getMeta();

    boolean hasMeta();

    TransactionInfo getExtra();

    ItemOrBuilder getDetail();

    boolean hasTimestamp();

    long getTimestamp();

    boolean hasLabel();

    String getLabel();

    ByteString getLabelBytes();
}
