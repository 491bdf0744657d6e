/*
 * Parser for NamedItems messages: each partial parse hands the input stream and extension registry
 * straight to a NamedItems constructor.
 */
package com.appdynamics.rest.api;

final class NamedItemsParser extends com.google.protobuf.AbstractParser<NamedItems> {
  @Override
  public NamedItems parsePartialFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return new NamedItems(input, extensionRegistry, null);
  }
}
