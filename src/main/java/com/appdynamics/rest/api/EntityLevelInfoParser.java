/*
 * Protobuf parser for EntityLevelInfo. parsePartialFrom passes the coded stream and extension
 * registry to an EntityLevelInfo constructor, which does the reading, and AbstractParser builds
 * its other parse methods on top of this one.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class EntityLevelInfoParser
    extends AbstractParser<EntityLevelInfo> {
  public EntityLevelInfo parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return new EntityLevelInfo(input, extensionRegistry, null);
  }
}
