/*
 * Defines a read-only view of a repeated items field of Span values, reachable as a list, by
 * index, by count, or as SpanOrBuilder views.
 */
package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface RecordListOrBuilder2 extends
    MessageOrBuilder {
  
  List<Span> getItemsList();
  Span getItems(int index);
  int getItemsCount();
  List<? extends SpanOrBuilder>
      getItemsOrBuilderList();
  SpanOrBuilder getItemsOrBuilder(
      int index);
}
