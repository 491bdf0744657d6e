/*
 * Read accessors, in protobuf's MessageOrBuilder style, for four repeated fields: entries and
 * blocks come as typed lists with indexed getters and counts, while nodes and slots come through
 * OrBuilder views.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface BundleOrBuilder extends MessageOrBuilder {

    public List<NamedRecord> getEntriesList();

    public NamedRecord getEntries(int i);

    public int getEntriesCount();

    public List<? extends NamedRecordOrBuilder> getNodesList();

    public NamedRecordOrBuilder getNodes(int i);

    public List<LabeledStringsMessage> getBlocksList();

    public LabeledStringsMessage getBlocks(int i);

    public int getBlocksCount();

    public List<? extends ResourceDescriptorOrBuilder> getSlotsList();

    public ResourceDescriptorOrBuilder getSlots(int i);
}
