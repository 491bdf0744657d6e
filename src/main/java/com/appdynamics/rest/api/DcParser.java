/*
 * Parses ServiceInfoMessage from a protobuf stream by passing the input and extension registry to
 * the message's stream constructor, on which AbstractParser builds its other parse methods.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class DcParser extends AbstractParser<ServiceInfoMessage> {
   @Override
   public ServiceInfoMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return new ServiceInfoMessage(input, extensionRegistry, null);
   }
}
