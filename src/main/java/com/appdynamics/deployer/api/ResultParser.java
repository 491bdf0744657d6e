/*
 * Parses a DeployerResult from a protobuf stream by delegating to DeployerResult's stream
 * constructor; AbstractParser builds its other parse methods on this one.
 */
package com.appdynamics.deployer.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final
class ResultParser extends AbstractParser<DeployerResult> {
  public DeployerResult parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return new DeployerResult(input, extensionRegistry, null);
  }
}
