package com.appdynamics.push.notification.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

import java.util.List;

/**
 * Hands the built file descriptor of PushNotificationApiProto to its holder: each message type, in file order,
 * with the field accessor table that reflection on the message uses.
 */
final class BuilderAccess implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        PushNotificationApiProto.setFileDescriptor(root);
        PushNotificationApiProto.setMessageDescriptor(root.getMessageTypes().get(0));
        PushNotificationApiProto.setMessageAccessorTable(accessorTable(root.getMessageTypes().get(0)));
        PushNotificationApiProto.setItemDescriptor(root.getMessageTypes().get(1));
        PushNotificationApiProto.setItemAccessorTable(accessorTable(root.getMessageTypes().get(1)));
        PushNotificationApiProto.setBuilderDescriptor(root.getMessageTypes().get(2));
        PushNotificationApiProto.setBuilderAccessorTable(accessorTable(root.getMessageTypes().get(2)));
        PushNotificationApiProto.setNestedDescriptor(root.getMessageTypes().get(3));
        PushNotificationApiProto.setNestedAccessorTable(accessorTable(root.getMessageTypes().get(3)));
        PushNotificationApiProto.setOuterDescriptor(root.getMessageTypes().get(4));
        PushNotificationApiProto.setOuterAccessorTable(accessorTable(root.getMessageTypes().get(4)));
        return null;
    }

    // The accessors are named after the fields in camel case, as protoc names the getters.
    private static GeneratedMessage.FieldAccessorTable accessorTable(Descriptors.Descriptor type) {
        List<Descriptors.FieldDescriptor> fields = type.getFields();
        String[] names = new String[fields.size()];
        for (int i = 0; i < names.length; i++) {
            StringBuilder name = new StringBuilder();
            boolean upper = true;
            for (char c : fields.get(i).getName().toCharArray()) {
                if (c == '_') {
                    upper = true;
                } else {
                    name.append(upper ? Character.toUpperCase(c) : c);
                    upper = false;
                }
            }
            names[i] = name.toString();
        }
        return new GeneratedMessage.FieldAccessorTable(type, names);
    }
}
