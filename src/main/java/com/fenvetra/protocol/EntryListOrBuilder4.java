package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface EntryListOrBuilder4 extends
    MessageOrBuilder {
  
  List<PayloadMessage> getPayloadsList();
  PayloadMessage getPayloads(int index);
  int getPayloadsCount();
  List<? extends PayloadMessageOrBuilder>
      getPayloadsOrBuilderList();
  PayloadMessageOrBuilder getPayloadsOrBuilder(
      int index);
}
