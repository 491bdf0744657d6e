package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by InfoMessage and ProfileBuilder5.
 */
public interface EntryOrBuilder4 extends MessageOrBuilder {

    boolean hasLabel();

    String getLabel();

    ByteString getLabelBytes();
}
