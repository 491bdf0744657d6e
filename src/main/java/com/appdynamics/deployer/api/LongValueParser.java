/*
 * Parses a CounterValue from a protobuf stream by delegating to CounterValue's stream constructor;
 * AbstractParser builds its other parse methods on this one.
 */
package com.appdynamics.deployer.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final
class LongValueParser extends AbstractParser<CounterValue> {
  public CounterValue parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return new CounterValue(input, extensionRegistry, null);
  }
}
