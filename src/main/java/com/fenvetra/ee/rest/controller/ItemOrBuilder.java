/*
 * Read view of an item with a key and a value: a presence check for each, the key as text or
 * bytes, and the value as bytes only.
 */
package com.fenvetra.ee.rest.controller;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface ItemOrBuilder extends MessageOrBuilder {
    String getKey();

    ByteString getKeyBytes();

    ByteString getValueBytes();

    boolean hasKey();

    boolean hasValue();
}
