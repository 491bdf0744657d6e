package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface ItemListOrBuilder2 extends
    MessageOrBuilder {
  
  List<ItemMessage> getItemsList();
  ItemMessage getItems(int index);
  int getItemsCount();
  List<? extends ItemMessageOrBuilder>
      getItemsOrBuilderList();
  ItemMessageOrBuilder getItemsOrBuilder(
      int index);
}
