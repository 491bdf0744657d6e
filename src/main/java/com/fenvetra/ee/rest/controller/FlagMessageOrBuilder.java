package com.fenvetra.ee.rest.controller;

import com.google.protobuf.MessageOrBuilder;

public interface FlagMessageOrBuilder extends MessageOrBuilder {
    boolean hasFlag();

    boolean getFlag();
}
