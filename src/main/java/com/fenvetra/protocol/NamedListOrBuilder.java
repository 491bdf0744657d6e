package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by ItemListMessageBuilder and Manifest2.
 */
public interface NamedListOrBuilder extends MessageOrBuilder {

    boolean hasName();

    String getName();

    ByteString getNameBytes();

    List<Entry> getItemsList();

    int getItemsCount();

    Entry getItems(int index);

    EntryOrBuilder3 getEntries(int index);

    List<? extends EntryOrBuilder3> getEntriesList();
}
