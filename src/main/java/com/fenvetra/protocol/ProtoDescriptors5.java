package com.fenvetra.protocol;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

/**
 * Holds the file descriptor of one schema file of this package with the descriptor and field
 * accessor table of each of its messages, set from the file's descriptor data when the class loads.
 */
public final class ProtoDescriptors5 {

    private static Descriptors.FileDescriptor fileDescriptor;

    private static Descriptors.Descriptor configurationRulesDescriptor;
    private static GeneratedMessage.FieldAccessorTable configurationRulesTable;

    private static Descriptors.Descriptor entryInfoDescriptor;
    private static GeneratedMessage.FieldAccessorTable entryInfoTable;

    private static Descriptors.Descriptor profileRecordDescriptor;
    private static GeneratedMessage.FieldAccessorTable profileRecordTable;

    private static Descriptors.Descriptor recordEntryDescriptor;
    private static GeneratedMessage.FieldAccessorTable recordEntryTable;

    private ProtoDescriptors5() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    static Descriptors.Descriptor getConfigurationRulesDescriptor() {
        return configurationRulesDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getConfigurationRulesFieldAccessorTable() {
        return configurationRulesTable;
    }

    static Descriptors.Descriptor getEntryInfoDescriptor() {
        return entryInfoDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getEntryInfoFieldAccessorTable() {
        return entryInfoTable;
    }

    static Descriptors.Descriptor getProfileRecordDescriptor() {
        return profileRecordDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getProfileRecordFieldAccessorTable() {
        return profileRecordTable;
    }

    static Descriptors.Descriptor getRecordEntryDescriptor() {
        return recordEntryDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getRecordEntryFieldAccessorTable() {
        return recordEntryTable;
    }

    // The message types are taken in the order they stand in the file.
    static {
        String[] descriptorData = new String[] {""};
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {},
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                        fileDescriptor = root;
                        configurationRulesDescriptor = root.getMessageTypes().get(0);
                        configurationRulesTable = DescriptorTables.forType(configurationRulesDescriptor);
                        entryInfoDescriptor = root.getMessageTypes().get(1);
                        entryInfoTable = DescriptorTables.forType(entryInfoDescriptor);
                        profileRecordDescriptor = root.getMessageTypes().get(2);
                        profileRecordTable = DescriptorTables.forType(profileRecordDescriptor);
                        recordEntryDescriptor = root.getMessageTypes().get(3);
                        recordEntryTable = DescriptorTables.forType(recordEntryDescriptor);
                        return null;
                    }
                });
    }
}
