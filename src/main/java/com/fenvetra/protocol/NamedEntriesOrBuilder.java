package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by NameList.
 */
public interface NamedEntriesOrBuilder extends MessageOrBuilder {

    boolean hasName();

    String getName();

    ByteString getNameBytes();

    List<NodeInfo> getEntriesList();

    int getEntriesCount();

    NodeInfo getEntries(int index);
}
