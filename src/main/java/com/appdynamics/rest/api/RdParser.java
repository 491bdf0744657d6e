/*
 * Parser whose parsePartialFrom creates a ProfileRecord directly from the coded input stream and
 * extension registry, through the package-private constructor that takes a BuilderTag.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class RdParser extends AbstractParser<ProfileRecord> {
   @Override
   public ProfileRecord parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return new ProfileRecord(input, registry, (BuilderTag)null);
   }
}
