/*
 * Adapts the Deployment stream constructor to protobuf's AbstractParser. The parse methods call
 * parsePartialFrom, which builds without an initialization check.
 */
package com.appdynamics.deployer.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class DeploymentParser extends AbstractParser<Deployment> {
  public Deployment parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
    return new Deployment(input, extensionRegistry);
  }
}
