/*
 * Read access to one optional int field and its presence.
 */
package com.fenvetra.ee.rest.controller;

import com.google.protobuf.MessageOrBuilder;

public interface IntValueOrBuilder extends MessageOrBuilder {
   boolean hasValue();

   int getValue();
}
