/*
 * Adapts the DeployerMessage constructor that reads from a coded stream to protobuf's
 * AbstractParser. The parse methods delegate to parsePartialFrom, which does no initialization
 * check.
 */
package com.appdynamics.deployer.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class ArtifactParser extends AbstractParser<DeployerMessage> {
  public DeployerMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
    return new DeployerMessage(input, extensionRegistry, null);
  }
}
