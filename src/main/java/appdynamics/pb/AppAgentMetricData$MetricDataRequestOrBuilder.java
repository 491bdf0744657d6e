/*
 * Declares read accessors shared by the metric-data request message and its builder, so callers
 * can read metrics, node id, skew-adjusted timestamp and account key from either one, with
 * has-methods reporting presence.
 */
package appdynamics.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface AppAgentMetricData$MetricDataRequestOrBuilder extends MessageOrBuilder {
    List<AppAgentMetricData$Metric> getDataList();
    AppAgentMetricData$Metric getData(int index);
    int getDataCount();
    List<? extends AppAgentMetricData$MetricOrBuilder>
    getDataOrBuilderList();
    AppAgentMetricData$MetricOrBuilder getDataOrBuilder(
            int index);
    boolean hasNodeId();
    long getNodeId();
    boolean hasSkewAdjustedTimestamp();
    long getSkewAdjustedTimestamp();
    boolean hasAccountKey();
    String getAccountKey();

    ByteString
    getAccountKeyBytes();
}
