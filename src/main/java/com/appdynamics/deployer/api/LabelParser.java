/*
 * Parses Label messages by passing the stream and extension registry to Label's parsing
 * constructor, without any required-field check; AbstractParser's checked parse methods build on
 * this.
 */
package com.appdynamics.deployer.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class LabelParser extends AbstractParser<Label> {
   @Override
   public Label parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return new Label(input, extensionRegistry, (BuilderAccess)null);
   }
}
