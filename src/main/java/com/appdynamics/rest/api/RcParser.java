/*
 * Parser whose parsePartialFrom creates a MetricsBatch directly from the coded input stream and
 * extension registry, through the package-private constructor that takes a BuilderTag.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class RcParser extends AbstractParser<MetricsBatch> {
   @Override
   public MetricsBatch parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return new MetricsBatch(input, registry, (BuilderTag)null);
   }
}
