package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by ItemListMessage2.
 */
public interface EntryListOrBuilder2 extends MessageOrBuilder {

    List<InfoMessage> getEntryList();

    int getEntryCount();

    InfoMessage getEntry(int index);
}
