package com.fenvetra.protocol;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

/**
 * Holds the file descriptor of one schema file of this package with the descriptor and field
 * accessor table of each of its messages, set from the file's descriptor data when the class loads.
 */
public final class ProtoDescriptors {

    private static Descriptors.FileDescriptor fileDescriptor;

    private static Descriptors.Descriptor contextDescriptor;
    private static GeneratedMessage.FieldAccessorTable contextTable;

    private static Descriptors.Descriptor flaggedFloatsMessageDescriptor;
    private static GeneratedMessage.FieldAccessorTable flaggedFloatsMessageTable;

    private static Descriptors.Descriptor headerDescriptor;
    private static GeneratedMessage.FieldAccessorTable headerTable;

    private static Descriptors.Descriptor nameValuePairListDescriptor;
    private static GeneratedMessage.FieldAccessorTable nameValuePairListTable;

    private static Descriptors.Descriptor probeEventDescriptor;
    private static GeneratedMessage.FieldAccessorTable probeEventTable;

    private static Descriptors.Descriptor ruleMessageDescriptor;
    private static GeneratedMessage.FieldAccessorTable ruleMessageTable;

    private static Descriptors.Descriptor serverInfoDescriptor;
    private static GeneratedMessage.FieldAccessorTable serverInfoTable;

    private static Descriptors.Descriptor serviceInfoDescriptor;
    private static GeneratedMessage.FieldAccessorTable serviceInfoTable;

    private static Descriptors.Descriptor settingsMessage2Descriptor;
    private static GeneratedMessage.FieldAccessorTable settingsMessage2Table;

    private static Descriptors.Descriptor valueFlagMessageDescriptor;
    private static GeneratedMessage.FieldAccessorTable valueFlagMessageTable;

    private ProtoDescriptors() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    static Descriptors.Descriptor getContextDescriptor() {
        return contextDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getContextFieldAccessorTable() {
        return contextTable;
    }

    static Descriptors.Descriptor getFlaggedFloatsDescriptor() {
        return flaggedFloatsMessageDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getFlaggedFloatsFieldAccessorTable() {
        return flaggedFloatsMessageTable;
    }

    static Descriptors.Descriptor getRequestInfoDescriptor() {
        return headerDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getRequestInfoAccessorTable() {
        return headerTable;
    }

    static Descriptors.Descriptor getEventDescriptor() {
        return nameValuePairListDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getEventAccessorTable() {
        return nameValuePairListTable;
    }

    static Descriptors.Descriptor getMetricDescriptor() {
        return probeEventDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getMetricAccessorTable() {
        return probeEventTable;
    }

    static Descriptors.Descriptor getTimingInfoDescriptor() {
        return ruleMessageDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getTimingInfoAccessorTable() {
        return ruleMessageTable;
    }

    static Descriptors.Descriptor getStatusDescriptor() {
        return serverInfoDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getStatusAccessorTable() {
        return serverInfoTable;
    }

    static Descriptors.Descriptor getServiceInfoDescriptor() {
        return serviceInfoDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getServiceInfoFieldAccessorTable() {
        return serviceInfoTable;
    }

    static Descriptors.Descriptor getResultDescriptor() {
        return settingsMessage2Descriptor;
    }

    static GeneratedMessage.FieldAccessorTable getResultAccessorTable() {
        return settingsMessage2Table;
    }

    static Descriptors.Descriptor getErrorDescriptor() {
        return valueFlagMessageDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getErrorAccessorTable() {
        return valueFlagMessageTable;
    }

    // The message types are taken in the order they stand in the file.
    static {
        String[] descriptorData = new String[] {""};
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {},
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                        fileDescriptor = root;
                        contextDescriptor = root.getMessageTypes().get(0);
                        contextTable = DescriptorTables.forType(contextDescriptor);
                        flaggedFloatsMessageDescriptor = root.getMessageTypes().get(1);
                        flaggedFloatsMessageTable = DescriptorTables.forType(flaggedFloatsMessageDescriptor);
                        headerDescriptor = root.getMessageTypes().get(2);
                        headerTable = DescriptorTables.forType(headerDescriptor);
                        nameValuePairListDescriptor = root.getMessageTypes().get(3);
                        nameValuePairListTable = DescriptorTables.forType(nameValuePairListDescriptor);
                        probeEventDescriptor = root.getMessageTypes().get(4);
                        probeEventTable = DescriptorTables.forType(probeEventDescriptor);
                        ruleMessageDescriptor = root.getMessageTypes().get(5);
                        ruleMessageTable = DescriptorTables.forType(ruleMessageDescriptor);
                        serverInfoDescriptor = root.getMessageTypes().get(6);
                        serverInfoTable = DescriptorTables.forType(serverInfoDescriptor);
                        serviceInfoDescriptor = root.getMessageTypes().get(7);
                        serviceInfoTable = DescriptorTables.forType(serviceInfoDescriptor);
                        settingsMessage2Descriptor = root.getMessageTypes().get(8);
                        settingsMessage2Table = DescriptorTables.forType(settingsMessage2Descriptor);
                        valueFlagMessageDescriptor = root.getMessageTypes().get(9);
                        valueFlagMessageTable = DescriptorTables.forType(valueFlagMessageDescriptor);
                        return null;
                    }
                });
    }
}
