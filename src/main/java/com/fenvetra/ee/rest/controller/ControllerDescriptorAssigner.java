package com.fenvetra.ee.rest.controller;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;
import com.fenvetra.protocol.agent.util.AgentState;

final class ControllerDescriptorAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    private static final String[] descriptorStrings;

    // Field names for the accessor tables, stored XOR-encoded.
    static {
        String[] strArr = new String[3];
        char[] charArray = "".toCharArray();
        int length = charArray.length;
        int i = 0;
        while (length > i) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 64;
                    break;
                case 1:
                    key = 42;
                    break;
                case 2:
                    key = 25;
                    break;
                case 3:
                    key = 54;
                    break;
                default:
                    key = 125;
                    break;
            }
            charArray[i] = (char) (charArray[i] ^ key);
            i++;
        }
        strArr[0] = new String(charArray).intern();
        char[] charArray2 = "".toCharArray();
        int length2 = charArray2.length;
        int i3 = 0;
        while (length2 > i3) {
            int key;
            switch (i3 % 5) {
                case 0:
                    key = 64;
                    break;
                case 1:
                    key = 42;
                    break;
                case 2:
                    key = 25;
                    break;
                case 3:
                    key = 54;
                    break;
                default:
                    key = 125;
                    break;
            }
            charArray2[i3] = (char) (charArray2[i3] ^ key);
            i3++;
        }
        strArr[1] = new String(charArray2).intern();
        char[] charArray3 = "".toCharArray();
        int length3 = charArray3.length;
        int i5 = 0;
        while (length3 > i5) {
            int key;
            switch (i5 % 5) {
                case 0:
                    key = 64;
                    break;
                case 1:
                    key = 42;
                    break;
                case 2:
                    key = 25;
                    break;
                case 3:
                    key = 54;
                    break;
                default:
                    key = 125;
                    break;
            }
            charArray3[i5] = (char) (charArray3[i5] ^ key);
            i5++;
        }
        strArr[2] = new String(charArray3).intern();
        descriptorStrings = strArr;
    }

    @Override
    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
        boolean z = AgentState.enabled;
        ControllerProto2.setFileDescriptor(fileDescriptor);
        ControllerProto2.setPageListDescriptor(ControllerProto2.getFileDescriptor().getMessageTypes().get(0));
        ControllerProto2.setPageListAccessorTable(new GeneratedMessage.FieldAccessorTable(ControllerProto2.getPageListDescriptor(), new String[]{descriptorStrings[0]}));
        ControllerProto2.setPageEntryDescriptor(ControllerProto2.getFileDescriptor().getMessageTypes().get(1));
        ControllerProto2.setPageEntryAccessorTable(new GeneratedMessage.FieldAccessorTable(ControllerProto2.getPageEntryDescriptor(), new String[]{descriptorStrings[0]}));
        ControllerProto2.setExtraMessage1Descriptor(ControllerProto2.getFileDescriptor().getMessageTypes().get(2));
        ControllerProto2.setExtraMessage1AccessorTable(new GeneratedMessage.FieldAccessorTable(ControllerProto2.getExtraMessage1Descriptor(), new String[]{descriptorStrings[0]}));
        ControllerProto2.setExtraMessage2Descriptor(ControllerProto2.getFileDescriptor().getMessageTypes().get(3));
        ControllerProto2.setExtraMessage2AccessorTable(new GeneratedMessage.FieldAccessorTable(ControllerProto2.getExtraMessage2Descriptor(), new String[]{descriptorStrings[0]}));
        ControllerProto2.setExtraMessage3Descriptor(ControllerProto2.getFileDescriptor().getMessageTypes().get(4));
        ControllerProto2.setExtraMessage3AccessorTable(new GeneratedMessage.FieldAccessorTable(ControllerProto2.getExtraMessage3Descriptor(), new String[]{descriptorStrings[0]}));
        ControllerProto2.setExtraMessage4Descriptor(ControllerProto2.getFileDescriptor().getMessageTypes().get(5));
        ControllerProto2.setExtraMessage4AccessorTable(new GeneratedMessage.FieldAccessorTable(ControllerProto2.getExtraMessage4Descriptor(), new String[]{descriptorStrings[0]}));
        ControllerProto2.setExtraMessage5Descriptor(ControllerProto2.getFileDescriptor().getMessageTypes().get(6));
        ControllerProto2.setExtraMessage5AccessorTable(new GeneratedMessage.FieldAccessorTable(ControllerProto2.getExtraMessage5Descriptor(), new String[]{descriptorStrings[0]}));
        ControllerProto2.setExtraMessage6Descriptor(ControllerProto2.getFileDescriptor().getMessageTypes().get(7));
        ControllerProto2.setExtraMessage6AccessorTable(new GeneratedMessage.FieldAccessorTable(ControllerProto2.getExtraMessage6Descriptor(), new String[]{descriptorStrings[2]}));
        ControllerProto2.setExtraMessage7Descriptor(ControllerProto2.getFileDescriptor().getMessageTypes().get(8));
        ControllerProto2.setExtraMessage7AccessorTable(new GeneratedMessage.FieldAccessorTable(ControllerProto2.getExtraMessage7Descriptor(), new String[]{descriptorStrings[1]}));
        if (z) {
            AgentState.counter++;
        }
        return null;
    }
}
