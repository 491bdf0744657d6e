/*
 * Read accessors, in protobuf's MessageOrBuilder style, for a record with string label and source
 * fields readable as String or UTF-8 bytes, an enabled presence check, primary and backup
 * TraceRecord sub-messages, a detail EntityList, an extra view and a repeated items list.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface RecordOrBuilder extends MessageOrBuilder {

    public boolean hasLabel();

    public String getLabel();

    public ByteString getLabelBytes();

    public boolean hasSource();

    public String getSource();

    public ByteString getSourceBytes();

    public boolean hasEnabled();

    public TraceRecord getPrimary();

    public TraceRecordOrBuilder getPrimaryOrBuilder();

    public boolean hasBackup();

    public TraceRecord getBackup();

    public TraceRecordOrBuilder getBackupOrBuilder();

    public boolean hasDetail();

    public EntityList getDetail();

    public DualListMessageOrBuilder getExtra();

    public List<KeyValueMessage> getItemsList();

    public KeyValueMessage getItems(int i);

    public int getItemsCount();

    public List<? extends KeyValueMessageOrBuilder> getItemsOrBuilderList();

    public KeyValueMessageOrBuilder getItemsOrBuilder(int i);
}
