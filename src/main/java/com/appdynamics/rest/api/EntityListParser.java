/*
 * Parser for EntityList. parsePartialFrom passes the stream and registry to EntityList's
 * package-visible constructor with a null tag, and AbstractParser supplies the remaining parse
 * methods.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class EntityListParser
    extends AbstractParser<EntityList> {
  public EntityList parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return new EntityList(input, extensionRegistry, null);
  }
}
