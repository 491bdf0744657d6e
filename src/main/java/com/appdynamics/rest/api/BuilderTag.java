package com.appdynamics.rest.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

import java.util.List;

/**
 * Hands the built file descriptor of ProtoDescriptors to its holder: each message type, in file order,
 * with the field accessor table that reflection on the message uses.
 */
final class BuilderTag implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        ProtoDescriptors.setFileDescriptor(root);
        ProtoDescriptors.setDescriptor1(root.getMessageTypes().get(0));
        ProtoDescriptors.setAccessorTable1(accessorTable(root.getMessageTypes().get(0)));
        ProtoDescriptors.setDescriptor2(root.getMessageTypes().get(1));
        ProtoDescriptors.setAccessorTable2(accessorTable(root.getMessageTypes().get(1)));
        ProtoDescriptors.setDescriptor3(root.getMessageTypes().get(2));
        ProtoDescriptors.setAccessorTable3(accessorTable(root.getMessageTypes().get(2)));
        ProtoDescriptors.setDescriptor4(root.getMessageTypes().get(3));
        ProtoDescriptors.setAccessorTable4(accessorTable(root.getMessageTypes().get(3)));
        ProtoDescriptors.setDescriptor5(root.getMessageTypes().get(4));
        ProtoDescriptors.setAccessorTable5(accessorTable(root.getMessageTypes().get(4)));
        ProtoDescriptors.setDescriptor6(root.getMessageTypes().get(5));
        ProtoDescriptors.setAccessorTable6(accessorTable(root.getMessageTypes().get(5)));
        ProtoDescriptors.setDescriptor7(root.getMessageTypes().get(6));
        ProtoDescriptors.setAccessorTable7(accessorTable(root.getMessageTypes().get(6)));
        ProtoDescriptors.setDescriptor8(root.getMessageTypes().get(7));
        ProtoDescriptors.setAccessorTable8(accessorTable(root.getMessageTypes().get(7)));
        ProtoDescriptors.setDescriptor9(root.getMessageTypes().get(8));
        ProtoDescriptors.setAccessorTable9(accessorTable(root.getMessageTypes().get(8)));
        ProtoDescriptors.setDescriptor10(root.getMessageTypes().get(9));
        ProtoDescriptors.setAccessorTable10(accessorTable(root.getMessageTypes().get(9)));
        ProtoDescriptors.setDescriptor11(root.getMessageTypes().get(10));
        ProtoDescriptors.setAccessorTable11(accessorTable(root.getMessageTypes().get(10)));
        ProtoDescriptors.setDescriptor12(root.getMessageTypes().get(11));
        ProtoDescriptors.setAccessorTable12(accessorTable(root.getMessageTypes().get(11)));
        ProtoDescriptors.setDescriptor13(root.getMessageTypes().get(12));
        ProtoDescriptors.setAccessorTable13(accessorTable(root.getMessageTypes().get(12)));
        ProtoDescriptors.setDescriptor14(root.getMessageTypes().get(13));
        ProtoDescriptors.setAccessorTable14(accessorTable(root.getMessageTypes().get(13)));
        ProtoDescriptors.setDescriptor15(root.getMessageTypes().get(14));
        ProtoDescriptors.setAccessorTable15(accessorTable(root.getMessageTypes().get(14)));
        ProtoDescriptors.setDescriptor16(root.getMessageTypes().get(15));
        ProtoDescriptors.setAccessorTable16(accessorTable(root.getMessageTypes().get(15)));
        ProtoDescriptors.setDescriptor17(root.getMessageTypes().get(16));
        ProtoDescriptors.setAccessorTable17(accessorTable(root.getMessageTypes().get(16)));
        ProtoDescriptors.setDescriptor18(root.getMessageTypes().get(17));
        ProtoDescriptors.setAccessorTable18(accessorTable(root.getMessageTypes().get(17)));
        ProtoDescriptors.setDescriptor19(root.getMessageTypes().get(18));
        ProtoDescriptors.setAccessorTable19(accessorTable(root.getMessageTypes().get(18)));
        ProtoDescriptors.setDescriptor20(root.getMessageTypes().get(19));
        ProtoDescriptors.setAccessorTable20(accessorTable(root.getMessageTypes().get(19)));
        ProtoDescriptors.setDescriptor21(root.getMessageTypes().get(20));
        ProtoDescriptors.setAccessorTable21(accessorTable(root.getMessageTypes().get(20)));
        ProtoDescriptors.setDescriptor22(root.getMessageTypes().get(21));
        ProtoDescriptors.setAccessorTable22(accessorTable(root.getMessageTypes().get(21)));
        ProtoDescriptors.setDescriptor23(root.getMessageTypes().get(22));
        ProtoDescriptors.setAccessorTable23(accessorTable(root.getMessageTypes().get(22)));
        ProtoDescriptors.setDescriptor24(root.getMessageTypes().get(23));
        ProtoDescriptors.setAccessorTable24(accessorTable(root.getMessageTypes().get(23)));
        ProtoDescriptors.setDescriptor25(root.getMessageTypes().get(24));
        ProtoDescriptors.setAccessorTable25(accessorTable(root.getMessageTypes().get(24)));
        ProtoDescriptors.setDescriptor26(root.getMessageTypes().get(25));
        ProtoDescriptors.setAccessorTable26(accessorTable(root.getMessageTypes().get(25)));
        ProtoDescriptors.setDescriptor27(root.getMessageTypes().get(26));
        ProtoDescriptors.setAccessorTable27(accessorTable(root.getMessageTypes().get(26)));
        ProtoDescriptors.setDescriptor28(root.getMessageTypes().get(27));
        ProtoDescriptors.setAccessorTable28(accessorTable(root.getMessageTypes().get(27)));
        ProtoDescriptors.setDescriptor29(root.getMessageTypes().get(28));
        ProtoDescriptors.setAccessorTable29(accessorTable(root.getMessageTypes().get(28)));
        ProtoDescriptors.setDescriptor30(root.getMessageTypes().get(29));
        ProtoDescriptors.setAccessorTable30(accessorTable(root.getMessageTypes().get(29)));
        ProtoDescriptors.setDescriptor31(root.getMessageTypes().get(30));
        ProtoDescriptors.setAccessorTable31(accessorTable(root.getMessageTypes().get(30)));
        ProtoDescriptors.setDescriptor32(root.getMessageTypes().get(31));
        ProtoDescriptors.setAccessorTable32(accessorTable(root.getMessageTypes().get(31)));
        ProtoDescriptors.setDescriptor33(root.getMessageTypes().get(32));
        ProtoDescriptors.setAccessorTable33(accessorTable(root.getMessageTypes().get(32)));
        ProtoDescriptors.setDescriptor34(root.getMessageTypes().get(33));
        ProtoDescriptors.setAccessorTable34(accessorTable(root.getMessageTypes().get(33)));
        ProtoDescriptors.setDescriptor35(root.getMessageTypes().get(34));
        ProtoDescriptors.setAccessorTable35(accessorTable(root.getMessageTypes().get(34)));
        ProtoDescriptors.setDescriptor36(root.getMessageTypes().get(35));
        ProtoDescriptors.setAccessorTable36(accessorTable(root.getMessageTypes().get(35)));
        ProtoDescriptors.setDescriptor37(root.getMessageTypes().get(36));
        ProtoDescriptors.setAccessorTable37(accessorTable(root.getMessageTypes().get(36)));
        ProtoDescriptors.setDescriptor38(root.getMessageTypes().get(37));
        ProtoDescriptors.setAccessorTable38(accessorTable(root.getMessageTypes().get(37)));
        ProtoDescriptors.setDescriptor39(root.getMessageTypes().get(38));
        ProtoDescriptors.setAccessorTable39(accessorTable(root.getMessageTypes().get(38)));
        ProtoDescriptors.setDescriptor40(root.getMessageTypes().get(39));
        ProtoDescriptors.setAccessorTable40(accessorTable(root.getMessageTypes().get(39)));
        ProtoDescriptors.setDescriptor41(root.getMessageTypes().get(40));
        ProtoDescriptors.setAccessorTable41(accessorTable(root.getMessageTypes().get(40)));
        ProtoDescriptors.setDescriptor42(root.getMessageTypes().get(41));
        ProtoDescriptors.setAccessorTable42(accessorTable(root.getMessageTypes().get(41)));
        ProtoDescriptors.setDescriptor43(root.getMessageTypes().get(42));
        ProtoDescriptors.setAccessorTable43(accessorTable(root.getMessageTypes().get(42)));
        ProtoDescriptors.setDescriptor44(root.getMessageTypes().get(43));
        ProtoDescriptors.setAccessorTable44(accessorTable(root.getMessageTypes().get(43)));
        ProtoDescriptors.setDescriptor45(root.getMessageTypes().get(44));
        ProtoDescriptors.setAccessorTable45(accessorTable(root.getMessageTypes().get(44)));
        ProtoDescriptors.setDescriptor46(root.getMessageTypes().get(45));
        ProtoDescriptors.setAccessorTable46(accessorTable(root.getMessageTypes().get(45)));
        ProtoDescriptors.setDescriptor47(root.getMessageTypes().get(46));
        ProtoDescriptors.setAccessorTable47(accessorTable(root.getMessageTypes().get(46)));
        ProtoDescriptors.setDescriptor48(root.getMessageTypes().get(47));
        ProtoDescriptors.setAccessorTable48(accessorTable(root.getMessageTypes().get(47)));
        ProtoDescriptors.setDescriptor49(root.getMessageTypes().get(48));
        ProtoDescriptors.setAccessorTable49(accessorTable(root.getMessageTypes().get(48)));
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
