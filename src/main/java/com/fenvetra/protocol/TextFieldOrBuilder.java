package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public  interface TextFieldOrBuilder extends MessageOrBuilder{
    boolean hasServer();
    ServerInfo getServer();
    CounterOrBuilder getCounter();
    boolean hasCounter();
    String getText();
    ByteString getTextBytes();
    boolean hasText();
    Detail getDetail();
    DetailOrBuilder getDetailOrBuilder();
    boolean isEnabled();
    boolean isReady();

}
