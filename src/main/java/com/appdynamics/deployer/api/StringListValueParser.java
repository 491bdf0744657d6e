/*
 * Parses a TextList from a protobuf stream by delegating to TextList's stream constructor;
 * AbstractParser builds its other parse methods on this one.
 */
package com.appdynamics.deployer.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final
class StringListValueParser extends AbstractParser<TextList> {
  public TextList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return new TextList(input, extensionRegistry, null);
  }
}
