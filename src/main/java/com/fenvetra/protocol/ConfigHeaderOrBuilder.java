package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by RecordBuilder4 and EventRecord.
 */
public interface ConfigHeaderOrBuilder extends MessageOrBuilder {

    boolean hasOwner();

    String getOwner();

    ByteString getOwnerBytes();
}
