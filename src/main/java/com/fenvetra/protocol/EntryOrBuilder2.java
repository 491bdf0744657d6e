package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by NodeInfo.
 */
public interface EntryOrBuilder2 extends MessageOrBuilder {

    NodeInfo getDefaultInstanceRef();

    boolean hasName();

    String getNameString();

    ByteString getNameBytes();

    boolean hasValue();

    String getValueString();

    ByteString getValueBytes();

    boolean hasNote();

    String getNoteString();

    ByteString getNoteBytes();

    boolean hasCount();

    int getCount();
}
