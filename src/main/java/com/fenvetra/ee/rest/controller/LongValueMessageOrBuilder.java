/*
 * Read access to the optional 64-bit value and its presence flag.
 */
package com.fenvetra.ee.rest.controller;

import com.google.protobuf.MessageOrBuilder;

public interface LongValueMessageOrBuilder extends MessageOrBuilder {
   boolean hasValue();

   long getValue();
}
