/*
 * Protobuf parser that reads an ItemListMessage3 by handing the stream to the message's parsing
 * constructor; AbstractParser builds its other parse entry points on this method.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class ItemListMessage3Parser extends AbstractParser<ItemListMessage3>
{
  @Override
  public ItemListMessage3 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    // Returns whatever the constructor reads, without checking that required fields are present.
    return new ItemListMessage3(input, extensionRegistry, null);
  }
}
