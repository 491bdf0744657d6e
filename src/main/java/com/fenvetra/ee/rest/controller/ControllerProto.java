/*
 * Holds the protobuf file descriptor, plus the descriptors and reflection accessor tables for two
 * message types (a string-list message and a type nested inside it), in static fields. The static
 * initializer rebuilds an embedded descriptor string and hands it to the protobuf runtime. The
 * runtime builds the file descriptor and calls DescriptorAssigner, which fills all five fields
 * through the package-private setters. Any outside access to a getter first triggers this
 * initializer, so callers see the assigned values.
 */
package com.fenvetra.ee.rest.controller;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

public final class ControllerProto {
    private static Descriptors.Descriptor stringListDescriptor;
    private static GeneratedMessage.FieldAccessorTable stringListFieldAccessorTable;
    private static Descriptors.Descriptor stringValueDescriptor;
    private static GeneratedMessage.FieldAccessorTable stringValueFieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        // XOR-decode the embedded string
        char[] charArray = "".toCharArray();
        int length = charArray.length;

        // Each character is XORed with one of five keys picked by its index modulo 5; for example,
        // index 7 falls in case 2 and uses 23. XOR undoes itself, so applying the same key table
        // again gives back the input.
        for (int i = 0; length > i; i++) {
            char c = charArray[i];
            int i2;
            switch (i % 5) {
                case 0:
                    i2 = 87;
                    break;
                case 1:
                    i2 = 94;
                    break;
                case 2:
                    i2 = 23;
                    break;
                case 3:
                    i2 = 71;
                    break;
                default:
                    i2 = 126;
                    break;
            }
            charArray[i] = (char) (c ^ i2);
        }
        // The rebuilt text is passed as the single descriptor data part with no dependency files.
        // The runtime parses it and then invokes the assigner, which stores the results back into
        // this class.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{new String(charArray).intern()}, new Descriptors.FileDescriptor[0], new DescriptorAssigner());
    }

    /**
     * All members are static, so the class is never instantiated.
     */
    private ControllerProto() {
    }

    /**
     * The file declares no extensions, so registering leaves the given registry unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static Descriptors.Descriptor getStringListDescriptor() {
        return stringListDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getStringListFieldAccessorTable() {
        return stringListFieldAccessorTable;
    }

    static Descriptors.Descriptor getStringValueDescriptor() {
        return stringValueDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getStringValueFieldAccessorTable() {
        return stringValueFieldAccessorTable;
    }

    /**
     * Each setter returns its argument, and all of them are called from DescriptorAssigner while
     * this class is being initialized.
     */
    static Descriptors.FileDescriptor setDescriptor(Descriptors.FileDescriptor fileDescriptor) {
        descriptor = fileDescriptor;
        return fileDescriptor;
    }

    static Descriptors.Descriptor setStringListDescriptor(Descriptors.Descriptor descriptor) {
        stringListDescriptor = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setStringListFieldAccessorTable(GeneratedMessage.FieldAccessorTable fieldAccessorTable) {
        stringListFieldAccessorTable = fieldAccessorTable;
        return fieldAccessorTable;
    }

    static Descriptors.Descriptor setStringValueDescriptor(Descriptors.Descriptor descriptor) {
        stringValueDescriptor = descriptor;
        return descriptor;
    }

    static GeneratedMessage.FieldAccessorTable setStringValueFieldAccessorTable(GeneratedMessage.FieldAccessorTable fieldAccessorTable) {
        stringValueFieldAccessorTable = fieldAccessorTable;
        return fieldAccessorTable;
    }
}
