package com.appdynamics.controller.eventsvc.verifier;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ProtocolMessageEnum;

/**
 * The enum types of the event service verifier messages; the messages themselves are top-level classes of this package.
 */
public final class DTO {
    private DTO() {
    }

    public enum DocType implements ProtocolMessageEnum {
        event(0, 1);

        private final int index;
        private final int value;

        DocType(int index, int value) {
            this.index = index;
            this.value = value;
        }

        public final int getNumber() {
            return value;
        }

        // Null for a number this version does not know; the parser then keeps it as an unknown field.
        public static DocType valueOf(int value) {
            switch (value) {
                case 1:
                    return event;
                default:
                    return null;
            }
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(index);
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static Descriptors.EnumDescriptor getDescriptor() {
            return VerifierProto.getFileDescriptor().getEnumTypes().get(0);
        }

        public static DocType valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(desc.getFullName());
            }
            return values()[desc.getIndex()];
        }
    }

    public enum VerificationResult implements ProtocolMessageEnum {
        matchedRegular(0, 1);

        private final int index;
        private final int value;

        VerificationResult(int index, int value) {
            this.index = index;
            this.value = value;
        }

        public final int getNumber() {
            return value;
        }

        // Null for a number this version does not know; the parser then keeps it as an unknown field.
        public static VerificationResult valueOf(int value) {
            switch (value) {
                case 1:
                    return matchedRegular;
                default:
                    return null;
            }
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(index);
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static Descriptors.EnumDescriptor getDescriptor() {
            return VerifierProto.getFileDescriptor().getEnumTypes().get(1);
        }

        public static VerificationResult valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(desc.getFullName());
            }
            return values()[desc.getIndex()];
        }
    }

    public static final class Difference {
        private Difference() {
        }

        public enum Missed implements ProtocolMessageEnum {
            NONE(0, 1);

            private final int index;
            private final int value;

            Missed(int index, int value) {
                this.index = index;
                this.value = value;
            }

            public final int getNumber() {
                return value;
            }

            // Null for a number this version does not know; the parser then keeps it as an unknown field.
            public static Missed valueOf(int value) {
                switch (value) {
                    case 1:
                        return NONE;
                    default:
                        return null;
                }
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(index);
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static Descriptors.EnumDescriptor getDescriptor() {
                return VerifierProto.getFileDescriptor().getEnumTypes().get(2);
            }

            public static Missed valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(desc.getFullName());
                }
                return values()[desc.getIndex()];
            }
        }
    }
}
