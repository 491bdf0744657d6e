package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by ItemListMessage.
 */
public interface ItemListMessageOrBuilder extends MessageOrBuilder {

    ItemListMessage getDefaultInstanceForType3();

    List<Record> getItemsList();

    int getItemsCount();

    Record getItems(int index);
}
