package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by SnapshotBatch and TraceBatchBuilder.
 */
public interface RecordListOrBuilder extends MessageOrBuilder {

    boolean hasId();

    long getId();

    List<ConfigMessage> getItemsList();

    int getItemsCount();

    ConfigMessage getItems(int index);

    List<MetricReport> getEntriesList();

    int getEntriesCount();

    MetricReport getEntries(int index);

    int getRulesCount();
}
