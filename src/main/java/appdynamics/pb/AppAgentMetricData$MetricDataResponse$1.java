/*
 * Parser for the metric-data response. parsePartialFrom builds the message directly from the coded
 * stream through its package-private constructor, passing null as the extra argument, and
 * AbstractParser supplies the byte-array, stream and delimited entry points on top of it.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class AppAgentMetricData$MetricDataResponse$1 extends AbstractParser<AppAgentMetricData$MetricDataResponse> {
    @Override
    public AppAgentMetricData$MetricDataResponse parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new AppAgentMetricData$MetricDataResponse(input, extensionRegistry, null);
    }
}
