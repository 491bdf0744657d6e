package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read access to status, details, location, range and a repeated entries list.
 */
public interface StatusOrBuilder2 extends MessageOrBuilder {
    boolean hasStatus();

    ConfigFlags getStatus();

    ConfigFlagsOrBuilder getDetails();

    boolean hasDetails();

    SessionInfo getLocation();

    ExtendedConfigOrBuilder getRange();

    List<TransactionInfo> getEntriesList();

    TransactionInfo getEntries(int i);

    /**
     * Valid indices for getEntries and getEntriesOrBuilder run from 0 to this count minus one.
     */
    int getEntryCount();

    List<? extends ItemOrBuilder> getEntriesOrBuilderList();

    ItemOrBuilder getEntriesOrBuilder(int i);
}
