/*
 * Parser for Item messages: parsePartialFrom passes the input stream and extension registry to
 * Item's three-argument constructor, which reads the fields.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class ItemParser extends AbstractParser<Item> {
  @Override
  public Item parsePartialFrom(final CodedInputStream stream, final ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
    return new Item(stream, lite, null);
  }
}
