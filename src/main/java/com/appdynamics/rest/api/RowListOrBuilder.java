/*
 * Read access to a repeated ProfileRecord field called row: the full list, a count, an indexed
 * element and OrBuilder views.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface RowListOrBuilder
extends MessageOrBuilder {
    public List<ProfileRecord> getRowList();

    public ProfileRecord getRow(int index);

    public int getRowCount();

    public List<? extends EntryListOrBuilder> getRowOrBuilderList();

    public EntryListOrBuilder getRowOrBuilder(int index);
}
