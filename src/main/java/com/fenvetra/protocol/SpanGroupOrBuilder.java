package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by RecordListBuilder.
 */
public interface SpanGroupOrBuilder extends MessageOrBuilder {

    boolean hasLongValue();

    long getLongValue();

    List<BatchEnvelope> getItemList();

    int getItemCount();

    BatchEnvelope getItem(int index);
}
