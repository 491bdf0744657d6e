/*
 * Defines a read-only view of a repeated item field, reachable as a whole list, by index, by
 * count, or as OrBuilder views.
 */
package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface ItemListOrBuilder2 extends
    MessageOrBuilder {
  
  List<AgentConfigMessage> getItemList();
  AgentConfigMessage getItem(int index);
  int getItemCount();
  List<? extends RequestInfoOrBuilder>
      getItemOrBuilderList();
  RequestInfoOrBuilder getItemOrBuilder(
      int index);
}
