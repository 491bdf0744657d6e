/*
 * Receives the file descriptor built by ControllerProto's static initializer and stores it in
 * ControllerProto, together with the derived message descriptors and accessor tables. Message type
 * 0 of the file is the string-list type, and nested type 0 of that type is the string-value type.
 * Each accessor table maps that message's fields to accessor names taken from FIELD_NAMES, which
 * is built once when the class loads.
 */
package com.fenvetra.ee.rest.controller;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;
import com.fenvetra.protocol.agent.util.AgentState;

final class DescriptorAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {

    /**
     * Index 2 names the list message's field, and indices 1 and 0, in that order, name the nested
     * message's two fields.
     */
    private static final String[] FIELD_NAMES = new String[]{decode(""), decode(""), decode("")};

    DescriptorAssigner() {
    }

    // XOR-decodes an embedded string
    private static String decode(String encoded) {
        char[] charArray = encoded.toCharArray();
        int length = charArray.length;
        // The key is chosen by index modulo 5, as in ControllerProto but with a different key
        // table. The result is interned, so equal names share one instance.
        for (int i = 0; length > i; i++) {
            char c = charArray[i];
            int i2;
            switch (i % 5) {
                case 0:
                    i2 = 42;
                    break;
                case 1:
                    i2 = 20;
                    break;
                case 2:
                    i2 = 26;
                    break;
                case 3:
                    i2 = 101;
                    break;
                default:
                    i2 = 37;
                    break;
            }
            charArray[i] = (char) (c ^ i2);
        }
        return new String(charArray).intern();
    }

    @Override
    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
        boolean previousFlag = AgentState.flag != 0;
        ControllerProto.setDescriptor(fileDescriptor);
        // The order matters. The file descriptor must be stored before getDescriptor reads it, and
        // the list descriptor must be stored before its nested type is looked up.
        ControllerProto.setStringListDescriptor(ControllerProto.getDescriptor().getMessageTypes().get(0));
        ControllerProto.setStringListFieldAccessorTable(new GeneratedMessage.FieldAccessorTable(ControllerProto.getStringListDescriptor(), new String[]{FIELD_NAMES[2]}));
        ControllerProto.setStringValueDescriptor(ControllerProto.getStringListDescriptor().getNestedTypes().get(0));
        ControllerProto.setStringValueFieldAccessorTable(new GeneratedMessage.FieldAccessorTable(ControllerProto.getStringValueDescriptor(), new String[]{FIELD_NAMES[1], FIELD_NAMES[0]}));
        if (AgentState.mode != 0) {
            AgentState.flag = previousFlag ? 0 : 1;
        }
        // Returning null tells the protobuf runtime that there are no extensions to register for
        // this file.
        return null;
    }
}
