/*
 * Parses NamedItemsMessage values by passing the stream and extension registry to that class's
 * parsing constructor, without a required-field check; AbstractParser's checked parse methods
 * build on this.
 */
package com.appdynamics.deployer.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class ItemParser extends AbstractParser<NamedItemsMessage> {
   @Override
   public NamedItemsMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return new NamedItemsMessage(input, extensionRegistry, (BuilderAccess)null);
   }
}
