/*
 * Lets protobuf's AbstractParser read a MetricRegistrationRequest from a coded input stream. The
 * inherited parseFrom methods call parsePartialFrom and then check that the message is
 * initialized.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class MetricRegistrationRequestParser
        extends AbstractParser<AppAgentMetricRegistration$MetricRegistrationRequest> {
    @Override
    public AppAgentMetricRegistration$MetricRegistrationRequest parsePartialFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Decoding happens in the message's stream constructor; this method adds no checks of its
        // own.
        return new AppAgentMetricRegistration$MetricRegistrationRequest(input, extensionRegistry, null);
    }
}
