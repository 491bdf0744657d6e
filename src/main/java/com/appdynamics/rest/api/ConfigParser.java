/*
 * Protobuf parser for Trace messages: parsePartialFrom passes the coded input stream and extension
 * registry straight to a Trace constructor, with no extra checks here.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class ConfigParser extends AbstractParser<Trace> {
   @Override
   public Trace parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return new Trace(input, extensionRegistry, (BuilderTag)null);
   }
}
