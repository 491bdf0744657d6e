/*
 * Read access to a bundle's three repeated fields (items, entries, records): each offers the full
 * list, a count, an indexed element and OrBuilder views. BundleBuilder implements it, so code can
 * read a message under construction through the same calls.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface BundleOrBuilder2
extends MessageOrBuilder {
    public List<ProtoRecord> getItemList();

    public ProtoRecord getItem(int index);

    public int getItemCount();

    /**
     * On a builder these views may return live nested builders instead of built messages.
     */
    public List<? extends ConfigMessageOrBuilder2> getItemOrBuilderList();

    public ConfigMessageOrBuilder2 getItemOrBuilder(int index);

    public List<LabeledStringsMessage> getEntryList();

    public LabeledStringsMessage getEntry(int index);

    public int getEntryCount();

    public List<? extends ResourceDescriptorOrBuilder> getEntryOrBuilderList();

    public ResourceDescriptorOrBuilder getEntryOrBuilder(int index);

    public List<KeyValueMessage> getRecordList();

    public int getRecordCount();

    public KeyValueMessage getRecord(int index);

    public List<? extends KeyValueMessageOrBuilder> getRecordOrBuilderList();

    public KeyValueMessageOrBuilder getRecordOrBuilder(int index);
}
