package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by EntryList3.
 */
public interface EntryListOrBuilder extends MessageOrBuilder {

    List<DetailRecord> getItemsList();

    int getItemsCount();

    DetailRecord getItems(int index);

    boolean hasHeader();

    SessionInfo2 getHeader();
}
