/*
 * Read-only accessors for a message with seven optional strings, each offered as a presence flag,
 * a String and a ByteString, plus a repeated list of KeyValueMessage entries, so callers can read
 * a message and its builder alike.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public abstract interface EntryListOrBuilder extends MessageOrBuilder
{
  public abstract boolean hasName();

  public abstract String getName();

  public abstract ByteString getNameBytes();

  public abstract boolean hasTitle();

  public abstract String getTitle();

  public abstract ByteString getTitleBytes();

  public abstract boolean hasDescription();

  public abstract String getDescription();

  public abstract ByteString getDescriptionBytes();

  public abstract boolean hasCategory();

  public abstract String getCategory();

  public abstract ByteString getCategoryBytes();

  public abstract boolean hasMode();

  public abstract String getMode();

  public abstract ByteString getModeBytes();

  public abstract boolean hasFilter();

  public abstract String getFilter();

  public abstract ByteString getFilterBytes();

  public abstract boolean hasPrefix();

  public abstract String getPrefix();

  public abstract ByteString getPrefixBytes();

  public abstract List<KeyValueMessage> getEntriesList();

  public abstract KeyValueMessage getEntry(int index);

  public abstract int getEntriesCount();

  /**
   * These two accessors return each entry as either a message or a nested builder, without forcing
   * a build.
   */
  public abstract List<? extends KeyValueMessageOrBuilder> getEntriesOrBuilderList();

  public abstract KeyValueMessageOrBuilder getEntryOrBuilder(int index);
}
