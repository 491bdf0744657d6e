package com.fenvetra.ee.rest.controller;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface PayloadMessageOrBuilder extends MessageOrBuilder {
    boolean hasPayload();

    ByteString getPayload();
}
