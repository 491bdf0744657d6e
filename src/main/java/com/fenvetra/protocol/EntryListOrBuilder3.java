/*
 * Read-only accessors for a repeated list of StringPair entries, returned as a list, by index, as
 * a count, or as EntryOrBuilder5 views.
 */
package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface EntryListOrBuilder3 extends MessageOrBuilder {
      List<StringPair> getEntryList();

      StringPair getEntry(int index);

      int getEntryCount();

      List<? extends EntryOrBuilder5> getEntryOrBuilderList();

      EntryOrBuilder5 getEntryOrBuilder(int index);
}
