/*
 * Read-only view of a message with an optional string first and a repeated string items list, each
 * readable as a String or as its UTF-8 bytes.
 */
package com.appdynamics.deployer.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface StringListOrBuilder extends MessageOrBuilder {

  boolean hasFirst();

  String getFirst();

  ByteString getFirstBytes();

  List<String> getItemsList();

  int getItemsCount();

  String getItems(int i);

  ByteString getItemsBytes(int i);
}
