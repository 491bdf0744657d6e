/*
 * Read-only view of a message with optional name and description strings, an optional origin,
 * details, a repeated list of long ids, an optional owner and a repeated list of
 * LabeledStringsMessage items, so a built message and its builder can be read alike.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public abstract interface ConfigMessageOrBuilder2 extends MessageOrBuilder
{
  public abstract boolean hasName();

  public abstract String getName();

  /**
   * Gives the same value as getName, in ByteString form.
   */
  public abstract ByteString getNameBytes();

  public abstract boolean hasDescription();

  public abstract String getDescription();

  public abstract ByteString getDescriptionBytes();

  public abstract boolean hasOrigin();

  public abstract LabeledMessage getOrigin();

  public abstract Details getDetails();

  public abstract List<Long> getIdsList();

  public abstract int getIdsCount();

  public abstract long getIds(int index);

  public abstract boolean hasOwner();

  public abstract AffectedEntityInfo getOwner();

  /**
   * Returns the owner either as a message or as a live nested builder, depending on the
   * implementing object.
   */
  public abstract EntityCollectionOrBuilder getOwnerOrBuilder();

  public abstract List<LabeledStringsMessage> getItemsList();

  public abstract LabeledStringsMessage getItem(int index);

  public abstract int getItemsCount();

  public abstract List<? extends ResourceDescriptorOrBuilder> getItemsOrBuilderList();

  public abstract ResourceDescriptorOrBuilder getItemOrBuilder(int index);
}
