/*
 * Read access to one optional double field and its presence.
 */
package com.fenvetra.ee.rest.controller;

import com.google.protobuf.MessageOrBuilder;

public interface DoubleValueOrBuilder extends MessageOrBuilder {
   boolean hasValue();

   double getValue();
}
