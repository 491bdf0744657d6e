package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class AppAgentMetricRegistration$MetricRegistrationResponse$1
        extends AbstractParser<AppAgentMetricRegistration$MetricRegistrationResponse> {
    public AppAgentMetricRegistration$MetricRegistrationResponse parsePartialFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new AppAgentMetricRegistration$MetricRegistrationResponse(input, extensionRegistry, null);
    }
}
