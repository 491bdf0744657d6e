/*
 * Builds the protobuf file descriptor for the agent's metric registration request and response
 * messages, and keeps the descriptors and reflection accessor tables for their three message
 * types. The static initializer unmasks two serialized descriptor parts and passes them to the
 * protobuf runtime with the ProtoDescriptors2 descriptor as a dependency. The runtime then calls
 * back DescriptorAssigner, which fills every static field. Package-level getters hand these values
 * to the message classes.
 */
package appdynamics.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;
import com.fenvetra.protocol.ProtoDescriptors2;

public final class AppAgentMetricRegistration {
    /**
     * Set only inside assignDescriptors, so it stays null until the static initializer has
     * finished its callback.
     */
    private static Descriptors.Descriptor internal_static_appdynamics_pb_Agent_MetricRegistrationRequest_descriptor;
    private static GeneratedMessage.FieldAccessorTable
            internal_static_appdynamics_pb_Agent_MetricRegistrationRequest_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_appdynamics_pb_Agent_MetricRegistrationResponse_descriptor;
    private static GeneratedMessage.FieldAccessorTable
            internal_static_appdynamics_pb_Agent_MetricRegistrationResponse_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_appdynamics_pb_Agent_MetricRegistrationResponse_RegisteredMetric_descriptor;
    private static GeneratedMessage.FieldAccessorTable
            internal_static_appdynamics_pb_Agent_MetricRegistrationResponse_RegisteredMetric_fieldAccessorTable;
    /**
     * Whole-file descriptor, assigned once by the callback; getDescriptor returns it and
     * assignDescriptors reads it back through that getter.
     */
    private static Descriptors.FileDescriptor descriptor;

    static {
        // The runtime joins the parts in array order into one serialized descriptor, so the parts
        // must keep this order.
        String[] descriptorData = new String[2];
        descriptorData[0] = decodeDescriptorPart("");
        descriptorData[1] = decodeDescriptorPart("");
        DescriptorAssigner assigner = new DescriptorAssigner();
        // Builds and links the descriptor against its dependency, then calls
        // assigner.assignDescriptors before returning, so every static field is set before any
        // getter can run.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{ProtoDescriptors2.getDescriptor()}, assigner);
    }

    /**
     * Only static members, so the class cannot be instantiated.
     */
    private AppAgentMetricRegistration() {}

    /**
     * Left empty because the shown descriptor setup registers no extensions.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static Descriptors.Descriptor getMetricRegistrationRequestDescriptor() {
        return internal_static_appdynamics_pb_Agent_MetricRegistrationRequest_descriptor;
    }

    static GeneratedMessage.FieldAccessorTable getMetricRegistrationRequestFieldAccessorTable() {
        return internal_static_appdynamics_pb_Agent_MetricRegistrationRequest_fieldAccessorTable;
    }

    /**
     * Returns the response descriptor, just as the named getters do for the other types.
     */
    static Descriptors.Descriptor _access$1100() {
        return internal_static_appdynamics_pb_Agent_MetricRegistrationResponse_descriptor;
    }

    static GeneratedMessage.FieldAccessorTable _access$1200() {
        return internal_static_appdynamics_pb_Agent_MetricRegistrationResponse_fieldAccessorTable;
    }

    static Descriptors.Descriptor getRegisteredMetricDescriptor() {
        return internal_static_appdynamics_pb_Agent_MetricRegistrationResponse_RegisteredMetric_descriptor;
    }

    static GeneratedMessage.FieldAccessorTable getRegisteredMetricFieldAccessorTable() {
        return internal_static_appdynamics_pb_Agent_MetricRegistrationResponse_RegisteredMetric_fieldAccessorTable;
    }

    // The serialized descriptor is stored XOR-masked with a repeating five-value key.
    private static String decodeDescriptorPart(String encoded) {
        // Each character is XORed with a key chosen by its position mod 5; for example, index 7
        // gives 7 % 5 = 2 and key 41. Applying the same key again gives back the input.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 127;
                    break;
                case 1:
                    key = 18;
                    break;
                case 2:
                    key = 41;
                    break;
                case 3:
                    key = 91;
                    break;
                default:
                    key = 77;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes equal decoded strings share one instance.
        return new String(chars).intern();
    }

    private static final class DescriptorAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
        /**
         * Holds six unmasked field names. The accessor tables below take them in pairs, in a fixed
         * order that is not the array order.
         */
        private static final String[] FIELD_NAMES;

        static {
            String[] names = new String[6];
            names[0] = decodeFieldName("");
            names[1] = decodeFieldName("");
            names[2] = decodeFieldName("");
            names[3] = decodeFieldName("");
            names[4] = decodeFieldName("");
            names[5] = decodeFieldName("");
            FIELD_NAMES = names;
        }

        // Field names are stored XOR-masked with a repeating five-value key.
        private static String decodeFieldName(String encoded) {
            char[] chars = encoded.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 5) {
                    case 0:
                        key = 18;
                        break;
                    case 1:
                        key = 15;
                        break;
                    case 2:
                        key = 29;
                        break;
                    case 3:
                        key = 49;
                        break;
                    default:
                        key = 46;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            return new String(chars).intern();
        }

        @Override
        public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor descriptor) {
            // Must come first because the lines below fetch message types through getDescriptor().
            AppAgentMetricRegistration.descriptor = descriptor;
            // Message types are indexed in the order the descriptor declares them: 0 is the
            // request and 1 is the response.
            internal_static_appdynamics_pb_Agent_MetricRegistrationRequest_descriptor =
                    getDescriptor().getMessageTypes().get(0);
            // The table matches each name to the descriptor's fields by position, so the names
            // must follow the message's field order.
            internal_static_appdynamics_pb_Agent_MetricRegistrationRequest_fieldAccessorTable =
                    new GeneratedMessage.FieldAccessorTable(
                            internal_static_appdynamics_pb_Agent_MetricRegistrationRequest_descriptor,
                            new String[]{FIELD_NAMES[1], FIELD_NAMES[3]});
            internal_static_appdynamics_pb_Agent_MetricRegistrationResponse_descriptor =
                    getDescriptor().getMessageTypes().get(1);
            internal_static_appdynamics_pb_Agent_MetricRegistrationResponse_fieldAccessorTable =
                    new GeneratedMessage.FieldAccessorTable(
                            internal_static_appdynamics_pb_Agent_MetricRegistrationResponse_descriptor,
                            new String[]{FIELD_NAMES[5], FIELD_NAMES[0]});
            // The registered-metric type is the response's first nested type, so the response
            // descriptor must be assigned before this line.
            internal_static_appdynamics_pb_Agent_MetricRegistrationResponse_RegisteredMetric_descriptor =
                    internal_static_appdynamics_pb_Agent_MetricRegistrationResponse_descriptor.getNestedTypes().get(0);
            internal_static_appdynamics_pb_Agent_MetricRegistrationResponse_RegisteredMetric_fieldAccessorTable =
                    new GeneratedMessage.FieldAccessorTable(
                            internal_static_appdynamics_pb_Agent_MetricRegistrationResponse_RegisteredMetric_descriptor,
                            new String[]{FIELD_NAMES[4], FIELD_NAMES[2]});
            // Returning null tells the runtime there is no extension registry to re-parse the
            // descriptor with.
            return null;
        }
    }
}
