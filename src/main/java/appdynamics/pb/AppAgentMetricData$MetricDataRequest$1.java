/*
 * Parser for the metric data request message: parsePartialFrom hands the stream and extension
 * registry straight to the request's package constructor.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class AppAgentMetricData$MetricDataRequest$1 extends AbstractParser<AppAgentMetricData$MetricDataRequest> {
    @Override
    public AppAgentMetricData$MetricDataRequest parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The null only selects the constructor signature; all decoding happens inside that
        // constructor.
        return new AppAgentMetricData$MetricDataRequest(input, extensionRegistry, null);
    }
}
