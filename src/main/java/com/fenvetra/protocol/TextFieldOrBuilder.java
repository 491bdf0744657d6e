/*
 * Read-only accessors for a message with optional header and detail sub-messages, a string value
 * also available as bytes, and an enabled flag, each paired with a presence check.
 */
package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public  interface TextFieldOrBuilder extends MessageOrBuilder{
    boolean hasHeader();
    ServerInfo getHeader();
    CounterOrBuilder getHeaderOrBuilder();
    boolean hasDetail();
    String getValue();
    ByteString getValueBytes();
    boolean hasValue();
    Detail getDetail();
    DetailOrBuilder getDetailOrBuilder();
    boolean hasEnabled();
    boolean getEnabled();

}
