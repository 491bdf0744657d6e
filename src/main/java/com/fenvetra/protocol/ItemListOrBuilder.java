package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by SpanList and RecordListBuilder2.
 */
public interface ItemListOrBuilder extends MessageOrBuilder {

    List<NameList> getItemsList();

    int getItemsCount();

    NameList getItems(int index);
}
