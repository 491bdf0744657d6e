/*
 * Parses NamedRecord the same way: parsePartialFrom hands the stream and registry to the message's
 * own constructor, and AbstractParser builds the remaining parse methods on top of it.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class DdParser extends AbstractParser<NamedRecord> {
   @Override
   public NamedRecord parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return new NamedRecord(input, extensionRegistry, null);
   }
}
