/*
 * Parser for KeyValueMessage: parsePartialFrom gives the stream and extension registry to
 * KeyValueMessage's package constructor, with null as the third argument, and returns the result.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class KeyValueMessageParser extends AbstractParser<KeyValueMessage> {
  @Override
  public KeyValueMessage parsePartialFrom(final CodedInputStream stream, final ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
    return new KeyValueMessage(stream, lite, null);
  }
}
