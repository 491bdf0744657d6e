/*
 * Read access to the repeated 64-bit values, implemented by LongListMessage.
 */
package com.fenvetra.ee.rest.controller;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface LongListMessageOrBuilder extends MessageOrBuilder {
   List<Long> getValuesList();

   int getValuesCount();

   long getValues(int index);
}
