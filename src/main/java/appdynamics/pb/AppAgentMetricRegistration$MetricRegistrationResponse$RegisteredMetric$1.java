/*
 * Parses a registered-metric sub-message from a protobuf stream by passing the stream and
 * extension registry to the message's parsing constructor.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

    final class AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric$1 extends
            AbstractParser<AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric> {
        /**
         * No initialization check happens here; the inherited parse methods add it, and parse
         * errors surface as InvalidProtocolBufferException.
         */
        @Override
        public AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric parsePartialFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetric(input,
                    extensionRegistry, null);
        }
    }
