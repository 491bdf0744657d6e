package com.appdynamics.rest.api;

/**
 * Parser for ServiceEntries messages: each partial parse passes the input stream and extension
 * registry to a ServiceEntries constructor.
 */
final class ServiceEntriesParser extends com.google.protobuf.AbstractParser<ServiceEntries> {
  @Override
  public ServiceEntries parsePartialFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return new ServiceEntries(input, extensionRegistry, null);
  }
}
