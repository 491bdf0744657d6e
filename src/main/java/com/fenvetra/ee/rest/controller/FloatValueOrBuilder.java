/*
 * Read access to one optional float field and its presence.
 */
package com.fenvetra.ee.rest.controller;

import com.google.protobuf.MessageOrBuilder;

public interface FloatValueOrBuilder extends MessageOrBuilder {
   boolean hasValue();

   float getValue();
}
