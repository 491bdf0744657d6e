package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read access shared by a message and its builder; the has-methods report presence, while the
 * getters return values or defaults.
 */
public interface ResourceOrBuilder extends MessageOrBuilder {
    boolean hasHeader();

    Header getHeader();

    SessionOrBuilder getTarget();

    boolean hasTarget();

    SnapshotMessage getSource();

    RuleMessageOrBuilder getOptions();

    List<TransactionInfo> getEntriesList();

    TransactionInfo getEntries(int i);

    /**
     * Gives the number of elements, so valid indices for getEntries are 0 to count-1.
     */
    int getEntryCount();

    List<? extends ItemOrBuilder> getEntriesOrBuilderList();

    ItemOrBuilder getEntriesOrBuilder(int i);

    boolean hasLabel();

    boolean hasFlag();

    boolean hasMode();

    String getLabel();

    ByteString getLabelBytes();

    boolean hasTimeout();

    boolean hasRetry();

    boolean hasSecure();

    boolean hasCompressed();
}
