/*
 * Read access to the repeated string values, either as decoded Strings or as the raw ByteString at
 * a given index.
 */
package com.fenvetra.ee.rest.controller;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface StringListMessageOrBuilder extends MessageOrBuilder {
   List<String> getValuesList();

   int getValuesCount();

   String getValues(int index);

   ByteString getValuesBytes(int index);
}
