package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by ChunkList.
 */
public interface BatchOrBuilder extends MessageOrBuilder {

    List<NamedValue> getEntriesList();

    int getEntriesCount();

    NamedValue getEntries(int index);

    boolean hasCursor();

    boolean hasMore();
}
