/*
 * Read access to a protocol buffer message with an optional string, available as decoded text or
 * as UTF-8 bytes, and a repeated list of TextList entries, available by index, as a list or as
 * read views.
 */
package com.appdynamics.deployer.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public abstract interface TextContainerOrBuilder extends MessageOrBuilder {
  public abstract boolean hasValue();

  public abstract String getValue();

  public abstract ByteString getValueBytes();

  public abstract List<TextList> getItemsList();

  public abstract TextList getItems(int paramInt);

  public abstract int getItemsCount();

  public abstract List<? extends StringListOrBuilder> getItemsOrBuilderList();

  public abstract StringListOrBuilder getItemsOrBuilder(int paramInt);
}
