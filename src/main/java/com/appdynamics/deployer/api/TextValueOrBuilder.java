/*
 * Read access to one optional string value: whether it is set, its decoded text, or its raw UTF-8
 * bytes.
 */
package com.appdynamics.deployer.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public abstract interface TextValueOrBuilder extends MessageOrBuilder {
  public abstract boolean hasValue();

  public abstract String getValue();

  public abstract ByteString getValueBytes();
}
