package com.fenvetra.protocol;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

/**
 * Holds the file descriptor of one schema file of this package with the descriptor and field
 * accessor table of each of its messages, set from the file's descriptor data when the class loads.
 */
public final class ProtoDescriptors4 {

    private static Descriptors.FileDescriptor fileDescriptor;

    private static Descriptors.Descriptor agentConfigMessageDescriptor;
    private static GeneratedMessage.FieldAccessorTable agentConfigMessageTable;

    private static Descriptors.Descriptor agentSettingsDescriptor;
    private static GeneratedMessage.FieldAccessorTable agentSettingsTable;

    private static Descriptors.Descriptor batchEnvelopeDescriptor;
    private static GeneratedMessage.FieldAccessorTable batchEnvelopeTable;

    private static Descriptors.Descriptor bundleMessageDescriptor;
    private static GeneratedMessage.FieldAccessorTable bundleMessageTable;

    private static Descriptors.Descriptor compositeMessageDescriptor;
    private static GeneratedMessage.FieldAccessorTable compositeMessageTable;

    private static Descriptors.Descriptor configMessage2Descriptor;
    private static GeneratedMessage.FieldAccessorTable configMessage2Table;

    private static Descriptors.Descriptor configMessage3Descriptor;
    private static GeneratedMessage.FieldAccessorTable configMessage3Table;

    private static Descriptors.Descriptor controllerPolicyDescriptor;
    private static GeneratedMessage.FieldAccessorTable controllerPolicyTable;

    private static Descriptors.Descriptor counterReportDescriptor;
    private static GeneratedMessage.FieldAccessorTable counterReportTable;

    private static Descriptors.Descriptor entryListDescriptor;
    private static GeneratedMessage.FieldAccessorTable entryListTable;

    private static Descriptors.Descriptor entryList2Descriptor;
    private static GeneratedMessage.FieldAccessorTable entryList2Table;

    private static Descriptors.Descriptor envelopeDescriptor;
    private static GeneratedMessage.FieldAccessorTable envelopeTable;

    private static Descriptors.Descriptor exitPointFilterDescriptor;
    private static GeneratedMessage.FieldAccessorTable exitPointFilterTable;

    private static Descriptors.Descriptor extendedInfoDescriptor;
    private static GeneratedMessage.FieldAccessorTable extendedInfoTable;

    private static Descriptors.Descriptor idListMessageDescriptor;
    private static GeneratedMessage.FieldAccessorTable idListMessageTable;

    private static Descriptors.Descriptor idListMessage2Descriptor;
    private static GeneratedMessage.FieldAccessorTable idListMessage2Table;

    private static Descriptors.Descriptor idMessageDescriptor;
    private static GeneratedMessage.FieldAccessorTable idMessageTable;

    private static Descriptors.Descriptor infoMessageDescriptor;
    private static GeneratedMessage.FieldAccessorTable infoMessageTable;

    private static Descriptors.Descriptor item2Descriptor;
    private static GeneratedMessage.FieldAccessorTable item2Table;

    private static Descriptors.Descriptor itemBatchDescriptor;
    private static GeneratedMessage.FieldAccessorTable itemBatchTable;

    private static Descriptors.Descriptor itemListMessage2Descriptor;
    private static GeneratedMessage.FieldAccessorTable itemListMessage2Table;

    private static Descriptors.Descriptor matchRuleMessageDescriptor;
    private static GeneratedMessage.FieldAccessorTable matchRuleMessageTable;

    private static Descriptors.Descriptor nameValueSetDescriptor;
    private static GeneratedMessage.FieldAccessorTable nameValueSetTable;

    private static Descriptors.Descriptor pageBatchDescriptor;
    private static GeneratedMessage.FieldAccessorTable pageBatchTable;

    private static Descriptors.Descriptor pageListDescriptor;
    private static GeneratedMessage.FieldAccessorTable pageListTable;

    private static Descriptors.Descriptor pageSummaryDescriptor;
    private static GeneratedMessage.FieldAccessorTable pageSummaryTable;

    private static Descriptors.Descriptor payloadDescriptor;
    private static GeneratedMessage.FieldAccessorTable payloadTable;

    private static Descriptors.Descriptor probeBatchDescriptor;
    private static GeneratedMessage.FieldAccessorTable probeBatchTable;

    private static Descriptors.Descriptor profileInfoDescriptor;
    private static GeneratedMessage.FieldAccessorTable profileInfoTable;

    private static Descriptors.Descriptor profileSampleDescriptor;
    private static GeneratedMessage.FieldAccessorTable profileSampleTable;

    private static Descriptors.Descriptor recordEnvelopeDescriptor;
    private static GeneratedMessage.FieldAccessorTable recordEnvelopeTable;

    private static Descriptors.Descriptor recordListDescriptor;
    private static GeneratedMessage.FieldAccessorTable recordListTable;

    private static Descriptors.Descriptor repeatedMessageDescriptor;
    private static GeneratedMessage.FieldAccessorTable repeatedMessageTable;

    private static Descriptors.Descriptor reportDescriptor;
    private static GeneratedMessage.FieldAccessorTable reportTable;

    private static Descriptors.Descriptor reportMessageDescriptor;
    private static GeneratedMessage.FieldAccessorTable reportMessageTable;

    private static Descriptors.Descriptor requestRecordDescriptor;
    private static GeneratedMessage.FieldAccessorTable requestRecordTable;

    private static Descriptors.Descriptor ruleSettingsDescriptor;
    private static GeneratedMessage.FieldAccessorTable ruleSettingsTable;

    private static Descriptors.Descriptor serviceStatusDescriptor;
    private static GeneratedMessage.FieldAccessorTable serviceStatusTable;

    private static Descriptors.Descriptor sessionConfigDescriptor;
    private static GeneratedMessage.FieldAccessorTable sessionConfigTable;

    private static Descriptors.Descriptor sessionRecordDescriptor;
    private static GeneratedMessage.FieldAccessorTable sessionRecordTable;

    private static Descriptors.Descriptor settingsDescriptor;
    private static GeneratedMessage.FieldAccessorTable settingsTable;

    private static Descriptors.Descriptor settingsMessageDescriptor;
    private static GeneratedMessage.FieldAccessorTable settingsMessageTable;

    private static Descriptors.Descriptor pairedMessageDescriptor;
    private static GeneratedMessage.FieldAccessorTable pairedMessageTable;

    private static Descriptors.Descriptor sessionEnvelopeDescriptor;
    private static GeneratedMessage.FieldAccessorTable sessionEnvelopeTable;

    private static Descriptors.Descriptor settingsMessage3Descriptor;
    private static GeneratedMessage.FieldAccessorTable settingsMessage3Table;

    private static Descriptors.Descriptor snapshotBatchDescriptor;
    private static GeneratedMessage.FieldAccessorTable snapshotBatchTable;

    private static Descriptors.Descriptor snapshotMessageDescriptor;
    private static GeneratedMessage.FieldAccessorTable snapshotMessageTable;

    private static Descriptors.Descriptor statusRecordDescriptor;
    private static GeneratedMessage.FieldAccessorTable statusRecordTable;

    private static Descriptors.Descriptor statusReportDescriptor;
    private static GeneratedMessage.FieldAccessorTable statusReportTable;

    private static Descriptors.Descriptor stringPairDescriptor;
    private static GeneratedMessage.FieldAccessorTable stringPairTable;

    private static Descriptors.Descriptor timeWindowDescriptor;
    private static GeneratedMessage.FieldAccessorTable timeWindowTable;

    private static Descriptors.Descriptor timedMessageDescriptor;
    private static GeneratedMessage.FieldAccessorTable timedMessageTable;

    private static Descriptors.Descriptor traceRecordDescriptor;
    private static GeneratedMessage.FieldAccessorTable traceRecordTable;

    private static Descriptors.Descriptor valueBatchDescriptor;
    private static GeneratedMessage.FieldAccessorTable valueBatchTable;

    private static Descriptors.Descriptor valueMessageDescriptor;
    private static GeneratedMessage.FieldAccessorTable valueMessageTable;

    private ProtoDescriptors4() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    static Descriptors.Descriptor getAgentConfigDescriptor() {
        return agentConfigMessageDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getAgentConfigAccessorTable() {
        return agentConfigMessageTable;
    }

    static Descriptors.Descriptor getAgentSettingsDescriptor() {
        return agentSettingsDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getAgentSettingsFieldAccessorTable() {
        return agentSettingsTable;
    }

    static Descriptors.Descriptor getBatchEnvelopeDescriptor() {
        return batchEnvelopeDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getBatchEnvelopeFieldAccessorTable() {
        return batchEnvelopeTable;
    }

    static Descriptors.Descriptor getBundleMessageDescriptor() {
        return bundleMessageDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getBundleMessageFieldAccessorTable() {
        return bundleMessageTable;
    }

    static Descriptors.Descriptor getCompositeMessageDescriptor() {
        return compositeMessageDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getCompositeMessageFieldAccessorTable() {
        return compositeMessageTable;
    }

    static Descriptors.Descriptor getMessageDescriptor() {
        return configMessage2Descriptor;
    }

    static GeneratedMessage.FieldAccessorTable getConfigMessage2FieldAccessorTable() {
        return configMessage2Table;
    }

    static Descriptors.Descriptor getConfigDescriptor() {
        return configMessage3Descriptor;
    }

    static GeneratedMessage.FieldAccessorTable getConfigFieldAccessorTable() {
        return configMessage3Table;
    }

    static Descriptors.Descriptor getControllerPolicyDescriptor() {
        return controllerPolicyDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getControllerPolicyFieldAccessorTable() {
        return controllerPolicyTable;
    }

    static Descriptors.Descriptor getCounterReportDescriptor() {
        return counterReportDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getCounterReportAccessorTable() {
        return counterReportTable;
    }

    static Descriptors.Descriptor getEntryListDescriptor() {
        return entryListDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getEntryListAccessorTable() {
        return entryListTable;
    }

    static Descriptors.Descriptor getEntryList2Descriptor() {
        return entryList2Descriptor;
    }

    static GeneratedMessage.FieldAccessorTable getEntryListFieldAccessorTable() {
        return entryList2Table;
    }

    static Descriptors.Descriptor getEnvelopeDescriptor() {
        return envelopeDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getEnvelopeFieldAccessorTable() {
        return envelopeTable;
    }

    static Descriptors.Descriptor getExitPointFilterDescriptor() {
        return exitPointFilterDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getExitPointFilterFieldAccessorTable() {
        return exitPointFilterTable;
    }

    static Descriptors.Descriptor getExtendedInfoDescriptor() {
        return extendedInfoDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getExtendedInfoFieldAccessorTable() {
        return extendedInfoTable;
    }

    static Descriptors.Descriptor getIdListMessageDescriptor() {
        return idListMessageDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getIdListMessageFieldAccessorTable() {
        return idListMessageTable;
    }

    static Descriptors.Descriptor getIdListMessage2Descriptor() {
        return idListMessage2Descriptor;
    }

    static GeneratedMessage.FieldAccessorTable getIdListMessage2FieldAccessorTable() {
        return idListMessage2Table;
    }

    static Descriptors.Descriptor getIdMessageDescriptor() {
        return idMessageDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getIdMessageFieldAccessorTable() {
        return idMessageTable;
    }

    static Descriptors.Descriptor getInfoMessageDescriptor() {
        return infoMessageDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getInfoMessageFieldAccessorTable() {
        return infoMessageTable;
    }

    static Descriptors.Descriptor getItem2Descriptor() {
        return item2Descriptor;
    }

    static GeneratedMessage.FieldAccessorTable getItem2FieldAccessorTable() {
        return item2Table;
    }

    static Descriptors.Descriptor getItemBatchDescriptor() {
        return itemBatchDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getItemBatchFieldAccessorTable() {
        return itemBatchTable;
    }

    static Descriptors.Descriptor getItemListMessage2Descriptor() {
        return itemListMessage2Descriptor;
    }

    static GeneratedMessage.FieldAccessorTable getItemListMessage2FieldAccessorTable() {
        return itemListMessage2Table;
    }

    static Descriptors.Descriptor getCompositeRecordDescriptor() {
        return matchRuleMessageDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getCompositeRecordAccessorTable() {
        return matchRuleMessageTable;
    }

    static Descriptors.Descriptor getNameValueSetDescriptor() {
        return nameValueSetDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getNameValueSetFieldAccessorTable() {
        return nameValueSetTable;
    }

    static Descriptors.Descriptor getPageBatchDescriptor() {
        return pageBatchDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getPageBatchFieldAccessorTable() {
        return pageBatchTable;
    }

    static Descriptors.Descriptor getPageListDescriptor() {
        return pageListDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getPageListFieldAccessorTable() {
        return pageListTable;
    }

    static Descriptors.Descriptor getPageSummaryDescriptor() {
        return pageSummaryDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getPageSummaryFieldAccessorTable() {
        return pageSummaryTable;
    }

    static Descriptors.Descriptor getPayloadDescriptor() {
        return payloadDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getPayloadFieldAccessorTable() {
        return payloadTable;
    }

    static Descriptors.Descriptor getProbeBatchDescriptor() {
        return probeBatchDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getProbeBatchFieldAccessorTable() {
        return probeBatchTable;
    }

    static Descriptors.Descriptor getProfileInfoDescriptor() {
        return profileInfoDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable() {
        return profileInfoTable;
    }

    static Descriptors.Descriptor getProfileSampleDescriptor() {
        return profileSampleDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getProfileSampleFieldAccessorTable() {
        return profileSampleTable;
    }

    static Descriptors.Descriptor getRecordEnvelopeDescriptor() {
        return recordEnvelopeDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getRecordEnvelopeAccessorTable() {
        return recordEnvelopeTable;
    }

    static Descriptors.Descriptor getRecordListDescriptor() {
        return recordListDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getRecordListFieldAccessorTable() {
        return recordListTable;
    }

    static Descriptors.Descriptor getMessageListDescriptor() {
        return repeatedMessageDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getMessageListFieldAccessors() {
        return repeatedMessageTable;
    }

    static Descriptors.Descriptor getReportDescriptor() {
        return reportDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getReportFieldAccessorTable() {
        return reportTable;
    }

    static Descriptors.Descriptor getReportMessageDescriptor() {
        return reportMessageDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getReportMessageFieldAccessorTable() {
        return reportMessageTable;
    }

    static Descriptors.Descriptor getRequestRecordDescriptor() {
        return requestRecordDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getRequestRecordFieldAccessorTable() {
        return requestRecordTable;
    }

    static Descriptors.Descriptor getRuleSettingsDescriptor() {
        return ruleSettingsDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getRuleSettingsAccessorTable() {
        return ruleSettingsTable;
    }

    static Descriptors.Descriptor getServiceStatusDescriptor() {
        return serviceStatusDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getServiceStatusFieldAccessorTable() {
        return serviceStatusTable;
    }

    static Descriptors.Descriptor getSessionConfigDescriptor() {
        return sessionConfigDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getSessionConfigFieldAccessorTable() {
        return sessionConfigTable;
    }

    static Descriptors.Descriptor getSessionRecordDescriptor() {
        return sessionRecordDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getSessionRecordAccessor() {
        return sessionRecordTable;
    }

    static Descriptors.Descriptor getSettingsDescriptor() {
        return settingsDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getSettingsFieldAccessorTable() {
        return settingsTable;
    }

    static Descriptors.Descriptor getSettingsMessageDescriptor() {
        return settingsMessageDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getSettingsMessageFieldAccessorTable() {
        return settingsMessageTable;
    }

    static Descriptors.Descriptor getRecordDescriptor() {
        return settingsMessage3Descriptor;
    }

    static GeneratedMessage.FieldAccessorTable getRecordAccessorTable() {
        return settingsMessage3Table;
    }

    static Descriptors.Descriptor getPairedMessageDescriptor() {
        return pairedMessageDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getPairedMessageAccessorTable() {
        return pairedMessageTable;
    }

    static Descriptors.Descriptor getSessionEnvelopeDescriptor() {
        return sessionEnvelopeDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getSessionEnvelopeAccessorTable() {
        return sessionEnvelopeTable;
    }

    static Descriptors.Descriptor getSnapshotBatchDescriptor() {
        return snapshotBatchDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getSnapshotBatchAccessorTable() {
        return snapshotBatchTable;
    }

    static Descriptors.Descriptor getSnapshotMessageDescriptor() {
        return snapshotMessageDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getSnapshotMessageFieldAccessorTable() {
        return snapshotMessageTable;
    }

    static Descriptors.Descriptor getStatusRecordDescriptor() {
        return statusRecordDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getStatusRecordAccessorTable() {
        return statusRecordTable;
    }

    static Descriptors.Descriptor getStatusReportDescriptor() {
        return statusReportDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getStatusReportFieldAccessorTable() {
        return statusReportTable;
    }

    static Descriptors.Descriptor getStringPairDescriptor() {
        return stringPairDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getStringPairFieldAccessorTable() {
        return stringPairTable;
    }

    static Descriptors.Descriptor getTimeWindowDescriptor() {
        return timeWindowDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getTimeWindowAccessorTable() {
        return timeWindowTable;
    }

    static Descriptors.Descriptor getTimedMessageDescriptor() {
        return timedMessageDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getTimedMessageFieldAccessorTable() {
        return timedMessageTable;
    }

    static Descriptors.Descriptor getTraceRecordDescriptor() {
        return traceRecordDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getTraceRecordFieldAccessorTable() {
        return traceRecordTable;
    }

    static Descriptors.Descriptor getValueBatchDescriptor() {
        return valueBatchDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getValueBatchAccessor() {
        return valueBatchTable;
    }

    static Descriptors.Descriptor getValueMessageDescriptor() {
        return valueMessageDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getValueMessageFieldAccessorTable() {
        return valueMessageTable;
    }

    // The message types are taken in the order they stand in the file.
    static {
        String[] descriptorData = new String[] {""};
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {},
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                        fileDescriptor = root;
                        agentConfigMessageDescriptor = root.getMessageTypes().get(0);
                        agentConfigMessageTable = DescriptorTables.forType(agentConfigMessageDescriptor);
                        agentSettingsDescriptor = root.getMessageTypes().get(1);
                        agentSettingsTable = DescriptorTables.forType(agentSettingsDescriptor);
                        batchEnvelopeDescriptor = root.getMessageTypes().get(2);
                        batchEnvelopeTable = DescriptorTables.forType(batchEnvelopeDescriptor);
                        bundleMessageDescriptor = root.getMessageTypes().get(3);
                        bundleMessageTable = DescriptorTables.forType(bundleMessageDescriptor);
                        compositeMessageDescriptor = root.getMessageTypes().get(4);
                        compositeMessageTable = DescriptorTables.forType(compositeMessageDescriptor);
                        configMessage2Descriptor = root.getMessageTypes().get(5);
                        configMessage2Table = DescriptorTables.forType(configMessage2Descriptor);
                        configMessage3Descriptor = root.getMessageTypes().get(6);
                        configMessage3Table = DescriptorTables.forType(configMessage3Descriptor);
                        controllerPolicyDescriptor = root.getMessageTypes().get(7);
                        controllerPolicyTable = DescriptorTables.forType(controllerPolicyDescriptor);
                        counterReportDescriptor = root.getMessageTypes().get(8);
                        counterReportTable = DescriptorTables.forType(counterReportDescriptor);
                        entryListDescriptor = root.getMessageTypes().get(9);
                        entryListTable = DescriptorTables.forType(entryListDescriptor);
                        entryList2Descriptor = root.getMessageTypes().get(10);
                        entryList2Table = DescriptorTables.forType(entryList2Descriptor);
                        envelopeDescriptor = root.getMessageTypes().get(11);
                        envelopeTable = DescriptorTables.forType(envelopeDescriptor);
                        exitPointFilterDescriptor = root.getMessageTypes().get(12);
                        exitPointFilterTable = DescriptorTables.forType(exitPointFilterDescriptor);
                        extendedInfoDescriptor = root.getMessageTypes().get(13);
                        extendedInfoTable = DescriptorTables.forType(extendedInfoDescriptor);
                        idListMessageDescriptor = root.getMessageTypes().get(14);
                        idListMessageTable = DescriptorTables.forType(idListMessageDescriptor);
                        idListMessage2Descriptor = root.getMessageTypes().get(15);
                        idListMessage2Table = DescriptorTables.forType(idListMessage2Descriptor);
                        idMessageDescriptor = root.getMessageTypes().get(16);
                        idMessageTable = DescriptorTables.forType(idMessageDescriptor);
                        infoMessageDescriptor = root.getMessageTypes().get(17);
                        infoMessageTable = DescriptorTables.forType(infoMessageDescriptor);
                        item2Descriptor = root.getMessageTypes().get(18);
                        item2Table = DescriptorTables.forType(item2Descriptor);
                        itemBatchDescriptor = root.getMessageTypes().get(19);
                        itemBatchTable = DescriptorTables.forType(itemBatchDescriptor);
                        itemListMessage2Descriptor = root.getMessageTypes().get(20);
                        itemListMessage2Table = DescriptorTables.forType(itemListMessage2Descriptor);
                        matchRuleMessageDescriptor = root.getMessageTypes().get(21);
                        matchRuleMessageTable = DescriptorTables.forType(matchRuleMessageDescriptor);
                        nameValueSetDescriptor = root.getMessageTypes().get(22);
                        nameValueSetTable = DescriptorTables.forType(nameValueSetDescriptor);
                        pageBatchDescriptor = root.getMessageTypes().get(23);
                        pageBatchTable = DescriptorTables.forType(pageBatchDescriptor);
                        pageListDescriptor = root.getMessageTypes().get(24);
                        pageListTable = DescriptorTables.forType(pageListDescriptor);
                        pageSummaryDescriptor = root.getMessageTypes().get(25);
                        pageSummaryTable = DescriptorTables.forType(pageSummaryDescriptor);
                        payloadDescriptor = root.getMessageTypes().get(26);
                        payloadTable = DescriptorTables.forType(payloadDescriptor);
                        probeBatchDescriptor = root.getMessageTypes().get(27);
                        probeBatchTable = DescriptorTables.forType(probeBatchDescriptor);
                        profileInfoDescriptor = root.getMessageTypes().get(28);
                        profileInfoTable = DescriptorTables.forType(profileInfoDescriptor);
                        profileSampleDescriptor = root.getMessageTypes().get(29);
                        profileSampleTable = DescriptorTables.forType(profileSampleDescriptor);
                        recordEnvelopeDescriptor = root.getMessageTypes().get(30);
                        recordEnvelopeTable = DescriptorTables.forType(recordEnvelopeDescriptor);
                        recordListDescriptor = root.getMessageTypes().get(31);
                        recordListTable = DescriptorTables.forType(recordListDescriptor);
                        repeatedMessageDescriptor = root.getMessageTypes().get(32);
                        repeatedMessageTable = DescriptorTables.forType(repeatedMessageDescriptor);
                        reportDescriptor = root.getMessageTypes().get(33);
                        reportTable = DescriptorTables.forType(reportDescriptor);
                        reportMessageDescriptor = root.getMessageTypes().get(34);
                        reportMessageTable = DescriptorTables.forType(reportMessageDescriptor);
                        requestRecordDescriptor = root.getMessageTypes().get(35);
                        requestRecordTable = DescriptorTables.forType(requestRecordDescriptor);
                        ruleSettingsDescriptor = root.getMessageTypes().get(36);
                        ruleSettingsTable = DescriptorTables.forType(ruleSettingsDescriptor);
                        serviceStatusDescriptor = root.getMessageTypes().get(37);
                        serviceStatusTable = DescriptorTables.forType(serviceStatusDescriptor);
                        sessionConfigDescriptor = root.getMessageTypes().get(38);
                        sessionConfigTable = DescriptorTables.forType(sessionConfigDescriptor);
                        sessionRecordDescriptor = root.getMessageTypes().get(39);
                        sessionRecordTable = DescriptorTables.forType(sessionRecordDescriptor);
                        settingsDescriptor = root.getMessageTypes().get(40);
                        settingsTable = DescriptorTables.forType(settingsDescriptor);
                        settingsMessageDescriptor = root.getMessageTypes().get(41);
                        settingsMessageTable = DescriptorTables.forType(settingsMessageDescriptor);
                        settingsMessage3Descriptor = root.getMessageTypes().get(42);
                        settingsMessage3Table = DescriptorTables.forType(settingsMessage3Descriptor);
                        snapshotBatchDescriptor = root.getMessageTypes().get(43);
                        snapshotBatchTable = DescriptorTables.forType(snapshotBatchDescriptor);
                        snapshotMessageDescriptor = root.getMessageTypes().get(44);
                        snapshotMessageTable = DescriptorTables.forType(snapshotMessageDescriptor);
                        statusRecordDescriptor = root.getMessageTypes().get(45);
                        statusRecordTable = DescriptorTables.forType(statusRecordDescriptor);
                        statusReportDescriptor = root.getMessageTypes().get(46);
                        statusReportTable = DescriptorTables.forType(statusReportDescriptor);
                        stringPairDescriptor = root.getMessageTypes().get(47);
                        stringPairTable = DescriptorTables.forType(stringPairDescriptor);
                        timeWindowDescriptor = root.getMessageTypes().get(48);
                        timeWindowTable = DescriptorTables.forType(timeWindowDescriptor);
                        timedMessageDescriptor = root.getMessageTypes().get(49);
                        timedMessageTable = DescriptorTables.forType(timedMessageDescriptor);
                        traceRecordDescriptor = root.getMessageTypes().get(50);
                        traceRecordTable = DescriptorTables.forType(traceRecordDescriptor);
                        valueBatchDescriptor = root.getMessageTypes().get(51);
                        valueBatchTable = DescriptorTables.forType(valueBatchDescriptor);
                        valueMessageDescriptor = root.getMessageTypes().get(52);
                        valueMessageTable = DescriptorTables.forType(valueMessageDescriptor);
                        sessionEnvelopeDescriptor = root.getMessageTypes().get(53);
                        sessionEnvelopeTable = DescriptorTables.forType(sessionEnvelopeDescriptor);
                        pairedMessageDescriptor = root.getMessageTypes().get(54);
                        pairedMessageTable = DescriptorTables.forType(pairedMessageDescriptor);
                        return null;
                    }
                });
    }
}
