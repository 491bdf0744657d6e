package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by ConfigBuilder4 and SnapshotMessage2.
 */
public interface ConfigOrBuilder3 extends MessageOrBuilder {

    boolean hasName();

    String getName();

    ByteString getNameBytes();
}
