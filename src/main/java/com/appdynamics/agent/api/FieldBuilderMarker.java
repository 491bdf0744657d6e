package com.appdynamics.agent.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

import java.util.List;

/**
 * Hands the built file descriptor of ApiDescriptors to its holder: each message type, in file order,
 * with the field accessor table that reflection on the message uses.
 */
final class FieldBuilderMarker implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        ApiDescriptors.setFileDescriptor(root);
        ApiDescriptors.setSettingsDescriptor(root.getMessageTypes().get(0));
        ApiDescriptors.setSettingsAccessorTable(accessorTable(root.getMessageTypes().get(0)));
        ApiDescriptors.setTimerDescriptor(root.getMessageTypes().get(1));
        ApiDescriptors.setTimerAccessorTable(accessorTable(root.getMessageTypes().get(1)));
        ApiDescriptors.setSampleDescriptor(root.getMessageTypes().get(2));
        ApiDescriptors.setSampleAccessorTable(accessorTable(root.getMessageTypes().get(2)));
        ApiDescriptors.setSegmentDescriptor(root.getMessageTypes().get(3));
        ApiDescriptors.setSegmentAccessorTable(accessorTable(root.getMessageTypes().get(3)));
        ApiDescriptors.setEntryDescriptor(root.getMessageTypes().get(4));
        ApiDescriptors.setEntryAccessorTable(accessorTable(root.getMessageTypes().get(4)));
        ApiDescriptors.setFrameDescriptor(root.getMessageTypes().get(5));
        ApiDescriptors.setFrameAccessorTable(accessorTable(root.getMessageTypes().get(5)));
        ApiDescriptors.setGroupDescriptor(root.getMessageTypes().get(6));
        ApiDescriptors.setGroupAccessorTable(accessorTable(root.getMessageTypes().get(6)));
        ApiDescriptors.setHeaderDescriptor(root.getMessageTypes().get(7));
        ApiDescriptors.setHeaderAccessorTable(accessorTable(root.getMessageTypes().get(7)));
        ApiDescriptors.setIndexDescriptor(root.getMessageTypes().get(8));
        ApiDescriptors.setIndexAccessorTable(accessorTable(root.getMessageTypes().get(8)));
        ApiDescriptors.setReportDescriptor(root.getMessageTypes().get(9));
        ApiDescriptors.setReportAccessorTable(accessorTable(root.getMessageTypes().get(9)));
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
