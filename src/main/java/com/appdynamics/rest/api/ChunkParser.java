/*
 * Protobuf parser for ItemList: each message is built by ItemList's three-argument parsing
 * constructor, with null as the last argument, and AbstractParser supplies the parseFrom and
 * delimited variants on top of parsePartialFrom.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class ChunkParser extends AbstractParser<ItemList> {
  @Override
  public ItemList parsePartialFrom(CodedInputStream input,
                                   ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return new ItemList(input, extensionRegistry, null);
  }
}
