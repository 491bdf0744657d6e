/*
 * Lets protobuf parse Sample messages: parsePartialFrom constructs a Sample straight from the
 * coded stream and registry, leaving initialization checks to callers.
 */
package com.appdynamics.deployer.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class TargetParser extends AbstractParser<Sample> {
  public Sample parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
    return new Sample(input, extensionRegistry, null);
  }
}
