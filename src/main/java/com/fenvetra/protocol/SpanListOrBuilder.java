package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by RecordList and ItemListBuilder.
 */
public interface SpanListOrBuilder extends MessageOrBuilder {

    List<ReportMessage> getSpansList();

    int getSpansCount();

    ReportMessage getSpans(int index);
}
