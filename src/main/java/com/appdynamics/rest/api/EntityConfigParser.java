package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for EntityConfig. It goes through the package-private stream constructor, so parsing
 * stays inside this package.
 */
final class EntityConfigParser extends AbstractParser<EntityConfig> {
  @Override
  public EntityConfig parsePartialFrom(CodedInputStream input,
                                       ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // A null builder tag tells this constructor apart from the builder-based one.
    return new EntityConfig(input, extensionRegistry, null);
  }
}
