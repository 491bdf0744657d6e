package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface SnapshotOrBuilder2
extends MessageOrBuilder {
    public List<InfoMessage> getEntriesList();

    public InfoMessage getEntries(int index);

    public int getEntriesCount();

    public List<? extends EntryOrBuilder4> getEntryOrBuilderList();

    public EntryOrBuilder4 getEntryOrBuilder(int index);

    public boolean hasComplete();

    public long getTimestamp();
}
