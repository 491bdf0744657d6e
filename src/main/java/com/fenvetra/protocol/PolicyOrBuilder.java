package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by SyncRequest.
 */
public interface PolicyOrBuilder extends MessageOrBuilder {

    boolean hasHeader();

    SessionInfo2 getHeader();
    HeaderOrBuilder getHeaderOrBuilder();

    boolean hasBody();

    SnapshotList getBody();
    TraceListOrBuilder getBodyOrBuilder();

    boolean hasEnabled();

    boolean getEnabled();

    boolean hasPayload();

    ByteString getPayload();

    boolean hasCount();

    int getCount();
}
