package com.fenvetra.ee.rest.controller;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by TextMessage and its builder.
 */
public interface TextMessageOrBuilder extends MessageOrBuilder {

    boolean hasText();

    String getText();

    ByteString getTextBytes();
}
