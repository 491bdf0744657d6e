package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by ItemListBuilder11 and ItemList.
 */
public interface MetricListOrBuilder extends MessageOrBuilder {

    List<Record> getMetricsList();

    int getMetricsCount();

    Record getMetrics(int index);
}
