/*
 * Defines a read-only view of a repeated items field, reachable as a whole list, by index, by
 * count, or as OrBuilder views.
 */
package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface EntryListOrBuilder4 extends
    MessageOrBuilder {
  
  List<PayloadPair> getItemsList();
  PayloadPair getItems(int index);
  int getItemsCount();
  List<? extends ComponentOrBuilder>
      getItemsOrBuilderList();
  ComponentOrBuilder getItemsOrBuilder(
      int index);
}
