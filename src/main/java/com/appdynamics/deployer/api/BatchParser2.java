/*
 * Parses ItemList messages by handing the stream and extension registry to ItemList's parsing
 * constructor, without a required-field check; AbstractParser's checked parse methods build on
 * this one.
 */
package com.appdynamics.deployer.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class BatchParser2 extends AbstractParser<ItemList> {
   @Override
   public ItemList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return new ItemList(input, extensionRegistry, (BuilderAccess)null);
   }
}
