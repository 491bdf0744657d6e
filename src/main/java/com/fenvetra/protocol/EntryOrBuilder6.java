package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by TimingInfo.
 */
public interface EntryOrBuilder6 extends MessageOrBuilder {

    boolean hasTimestamp();

    long getTimestamp();

    boolean hasId();

    String getId();

    ByteString getIdBytes();

    boolean hasTag();

    String getTag();

    ByteString getTagBytes();
}
