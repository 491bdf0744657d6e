package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface RecordListOrBuilder2 extends
    MessageOrBuilder {
  
  List<SpanMessage> getSpansList();
  SpanMessage getSpans(int index);
  int getSpansCount();
  List<? extends SpanMessageOrBuilder>
      getSpansOrBuilderList();
  SpanMessageOrBuilder getSpansOrBuilder(
      int index);
}
