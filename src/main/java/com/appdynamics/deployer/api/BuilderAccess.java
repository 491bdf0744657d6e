package com.appdynamics.deployer.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

import java.util.List;

/**
 * Hands the built file descriptor of ApiDescriptors to its holder: each message type, in file order,
 * with the field accessor table that reflection on the message uses.
 */
final class BuilderAccess implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        ApiDescriptors.setDescriptor(root);
        ApiDescriptors.setFirstMessageDescriptor(root.getMessageTypes().get(0));
        ApiDescriptors.setFirstMessageAccessorTable(accessorTable(root.getMessageTypes().get(0)));
        ApiDescriptors.setSecondMessageDescriptor(root.getMessageTypes().get(1));
        ApiDescriptors.setSecondMessageAccessorTable(accessorTable(root.getMessageTypes().get(1)));
        ApiDescriptors.setThirdMessageDescriptor(root.getMessageTypes().get(2));
        ApiDescriptors.setThirdMessageAccessorTable(accessorTable(root.getMessageTypes().get(2)));
        ApiDescriptors.setFourthMessageDescriptor(root.getMessageTypes().get(3));
        ApiDescriptors.setFourthMessageAccessorTable(accessorTable(root.getMessageTypes().get(3)));
        ApiDescriptors.setFifthMessageDescriptor(root.getMessageTypes().get(4));
        ApiDescriptors.setFifthMessageAccessorTable(accessorTable(root.getMessageTypes().get(4)));
        ApiDescriptors.setSixthMessageDescriptor(root.getMessageTypes().get(5));
        ApiDescriptors.setSixthMessageAccessorTable(accessorTable(root.getMessageTypes().get(5)));
        ApiDescriptors.setSeventhMessageDescriptor(root.getMessageTypes().get(6));
        ApiDescriptors.setSeventhMessageAccessorTable(accessorTable(root.getMessageTypes().get(6)));
        ApiDescriptors.setEighthMessageDescriptor(root.getMessageTypes().get(7));
        ApiDescriptors.setEighthMessageAccessorTable(accessorTable(root.getMessageTypes().get(7)));
        ApiDescriptors.setNinthMessageDescriptor(root.getMessageTypes().get(8));
        ApiDescriptors.setNinthMessageAccessorTable(accessorTable(root.getMessageTypes().get(8)));
        ApiDescriptors.setTenthMessageDescriptor(root.getMessageTypes().get(9));
        ApiDescriptors.setTenthMessageAccessorTable(accessorTable(root.getMessageTypes().get(9)));
        ApiDescriptors.setEleventhMessageDescriptor(root.getMessageTypes().get(10));
        ApiDescriptors.setEleventhMessageAccessorTable(accessorTable(root.getMessageTypes().get(10)));
        ApiDescriptors.setTwelfthMessageDescriptor(root.getMessageTypes().get(11));
        ApiDescriptors.setTwelfthMessageAccessorTable(accessorTable(root.getMessageTypes().get(11)));
        ApiDescriptors.setThirteenthMessageDescriptor(root.getMessageTypes().get(12));
        ApiDescriptors.setThirteenthMessageAccessorTable(accessorTable(root.getMessageTypes().get(12)));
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
