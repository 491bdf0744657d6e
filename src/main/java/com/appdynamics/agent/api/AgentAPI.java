package com.appdynamics.agent.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

/**
 * The enum types of the agent API messages; the messages themselves are top-level classes of this package.
 */
public final class AgentAPI {
    private AgentAPI() {
    }

    public enum MachineSnapshotType implements ProtocolMessageEnum {
        PERIODIC(0, 1);

        private final int index;
        private final int value;

        MachineSnapshotType(int index, int value) {
            this.index = index;
            this.value = value;
        }

        public final int getNumber() {
            return value;
        }

        // Null for a number this version does not know; the parser then keeps it as an unknown field.
        public static MachineSnapshotType valueOf(int value) {
            switch (value) {
                case 1:
                    return PERIODIC;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<MachineSnapshotType> internalGetValueMap() {
            return new MachineSnapshotTypeMap();
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(index);
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static Descriptors.EnumDescriptor getDescriptor() {
            return ApiDescriptors.getFileDescriptor().getEnumTypes().get(0);
        }

        public static MachineSnapshotType valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(desc.getFullName());
            }
            return values()[desc.getIndex()];
        }
    }

    public enum MachineSnapshotPolicyEventType implements ProtocolMessageEnum {
        CPU(0, 1);

        private final int index;
        private final int value;

        MachineSnapshotPolicyEventType(int index, int value) {
            this.index = index;
            this.value = value;
        }

        public final int getNumber() {
            return value;
        }

        // Null for a number this version does not know; the parser then keeps it as an unknown field.
        public static MachineSnapshotPolicyEventType valueOf(int value) {
            switch (value) {
                case 1:
                    return CPU;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<MachineSnapshotPolicyEventType> internalGetValueMap() {
            return new MachineSnapshotPolicyEventTypeMap();
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(index);
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static Descriptors.EnumDescriptor getDescriptor() {
            return ApiDescriptors.getFileDescriptor().getEnumTypes().get(1);
        }

        public static MachineSnapshotPolicyEventType valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(desc.getFullName());
            }
            return values()[desc.getIndex()];
        }
    }
}
