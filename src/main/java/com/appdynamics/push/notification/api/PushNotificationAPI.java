package com.appdynamics.push.notification.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ProtocolMessageEnum;

/**
 * The enum types of the push notification API messages; the messages themselves are top-level classes of this package.
 */
public final class PushNotificationAPI {
    private PushNotificationAPI() {
    }

    public enum MobileDevicePlatform implements ProtocolMessageEnum {
        IOS(0, 1);

        private final int index;
        private final int value;

        MobileDevicePlatform(int index, int value) {
            this.index = index;
            this.value = value;
        }

        public final int getNumber() {
            return value;
        }

        // Null for a number this version does not know; the parser then keeps it as an unknown field.
        public static MobileDevicePlatform valueOf(int value) {
            switch (value) {
                case 1:
                    return IOS;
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
            return PushNotificationApiProto.getFileDescriptor().getEnumTypes().get(0);
        }

        public static MobileDevicePlatform valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(desc.getFullName());
            }
            return values()[desc.getIndex()];
        }
    }

    public enum PushNotificationMessageType implements ProtocolMessageEnum {
        REGISTRATION_MESSAGE(0, 1);

        private final int index;
        private final int value;

        PushNotificationMessageType(int index, int value) {
            this.index = index;
            this.value = value;
        }

        public final int getNumber() {
            return value;
        }

        // Null for a number this version does not know; the parser then keeps it as an unknown field.
        public static PushNotificationMessageType valueOf(int value) {
            switch (value) {
                case 1:
                    return REGISTRATION_MESSAGE;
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
            return PushNotificationApiProto.getFileDescriptor().getEnumTypes().get(1);
        }

        public static PushNotificationMessageType valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(desc.getFullName());
            }
            return values()[desc.getIndex()];
        }
    }
}
