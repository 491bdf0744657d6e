package com.appdynamics.deployer.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

/**
 * The enum types of the deployer API messages; the messages themselves are top-level classes of this package.
 */
public final class Deployer {
    private Deployer() {
    }

    public static final class Result {
        private Result() {
        }

        public enum Status implements ProtocolMessageEnum {
            OK(0, 1);

            private final int index;
            private final int value;

            Status(int index, int value) {
                this.index = index;
                this.value = value;
            }

            public final int getNumber() {
                return value;
            }

            // Null for a number this version does not know; the parser then keeps it as an unknown field.
            public static Status valueOf(int value) {
                switch (value) {
                    case 1:
                        return OK;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Status> internalGetValueMap() {
                return new ResultStatusEnumMap();
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(index);
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static Descriptors.EnumDescriptor getDescriptor() {
                return ApiDescriptors.getTwelfthMessageDescriptor().getEnumTypes().get(0);
            }

            public static Status valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(desc.getFullName());
                }
                return values()[desc.getIndex()];
            }
        }
    }
}
