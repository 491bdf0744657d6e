package com.fenvetra.protocol;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

/**
 * Holds the file descriptor of one schema file of this package with the descriptor and field
 * accessor table of each of its messages, set from the file's descriptor data when the class loads.
 */
public final class ProtoDescriptors2 {

    private static Descriptors.FileDescriptor fileDescriptor;

    private static Descriptors.Descriptor agentConfigDescriptor;
    private static GeneratedMessage.FieldAccessorTable agentConfigTable;

    private static Descriptors.Descriptor agentContextDescriptor;
    private static GeneratedMessage.FieldAccessorTable agentContextTable;

    private static Descriptors.Descriptor componentConfigDescriptor;
    private static GeneratedMessage.FieldAccessorTable componentConfigTable;

    private static Descriptors.Descriptor configDescriptor;
    private static GeneratedMessage.FieldAccessorTable configTable;

    private static Descriptors.Descriptor configFlagsDescriptor;
    private static GeneratedMessage.FieldAccessorTable configFlagsTable;

    private static Descriptors.Descriptor configMessageDescriptor;
    private static GeneratedMessage.FieldAccessorTable configMessageTable;

    private static Descriptors.Descriptor configMessage4Descriptor;
    private static GeneratedMessage.FieldAccessorTable configMessage4Table;

    private static Descriptors.Descriptor detailDescriptor;
    private static GeneratedMessage.FieldAccessorTable detailTable;

    private static Descriptors.Descriptor detailRecordDescriptor;
    private static GeneratedMessage.FieldAccessorTable detailRecordTable;

    private static Descriptors.Descriptor entryList3Descriptor;
    private static GeneratedMessage.FieldAccessorTable entryList3Table;

    private static Descriptors.Descriptor envelope2Descriptor;
    private static GeneratedMessage.FieldAccessorTable envelope2Table;

    private static Descriptors.Descriptor envelope4Descriptor;
    private static GeneratedMessage.FieldAccessorTable envelope4Table;

    private static Descriptors.Descriptor envelopeDetailsMessageDescriptor;
    private static GeneratedMessage.FieldAccessorTable envelopeDetailsMessageTable;

    private static Descriptors.Descriptor envelopeMessageDescriptor;
    private static GeneratedMessage.FieldAccessorTable envelopeMessageTable;

    private static Descriptors.Descriptor envelopeMessage2Descriptor;
    private static GeneratedMessage.FieldAccessorTable envelopeMessage2Table;

    private static Descriptors.Descriptor eventRecordDescriptor;
    private static GeneratedMessage.FieldAccessorTable eventRecordTable;

    private static Descriptors.Descriptor flagSettingsDescriptor;
    private static GeneratedMessage.FieldAccessorTable flagSettingsTable;

    private static Descriptors.Descriptor item3Descriptor;
    private static GeneratedMessage.FieldAccessorTable item3Table;

    private static Descriptors.Descriptor itemList2Descriptor;
    private static GeneratedMessage.FieldAccessorTable itemList2Table;

    private static Descriptors.Descriptor itemList3Descriptor;
    private static GeneratedMessage.FieldAccessorTable itemList3Table;

    private static Descriptors.Descriptor itemListMessage3Descriptor;
    private static GeneratedMessage.FieldAccessorTable itemListMessage3Table;

    private static Descriptors.Descriptor messageListDescriptor;
    private static GeneratedMessage.FieldAccessorTable messageListTable;

    private static Descriptors.Descriptor metricBatchDescriptor;
    private static GeneratedMessage.FieldAccessorTable metricBatchTable;

    private static Descriptors.Descriptor metricReportDescriptor;
    private static GeneratedMessage.FieldAccessorTable metricReportTable;

    private static Descriptors.Descriptor nameListDescriptor;
    private static GeneratedMessage.FieldAccessorTable nameListTable;

    private static Descriptors.Descriptor namedPairDescriptor;
    private static GeneratedMessage.FieldAccessorTable namedPairTable;

    private static Descriptors.Descriptor namedReferenceDescriptor;
    private static GeneratedMessage.FieldAccessorTable namedReferenceTable;

    private static Descriptors.Descriptor nodeInfoDescriptor;
    private static GeneratedMessage.FieldAccessorTable nodeInfoTable;

    private static Descriptors.Descriptor nodeInfo2Descriptor;
    private static GeneratedMessage.FieldAccessorTable nodeInfo2Table;

    private static Descriptors.Descriptor payloadMessageDescriptor;
    private static GeneratedMessage.FieldAccessorTable payloadMessageTable;

    private static Descriptors.Descriptor payloadPairDescriptor;
    private static GeneratedMessage.FieldAccessorTable payloadPairTable;

    private static Descriptors.Descriptor payloadRecordDescriptor;
    private static GeneratedMessage.FieldAccessorTable payloadRecordTable;

    private static Descriptors.Descriptor probeSettingsDescriptor;
    private static GeneratedMessage.FieldAccessorTable probeSettingsTable;

    private static Descriptors.Descriptor profileDescriptor;
    private static GeneratedMessage.FieldAccessorTable profileTable;

    private static Descriptors.Descriptor recordDescriptor;
    private static GeneratedMessage.FieldAccessorTable recordTable;

    private static Descriptors.Descriptor recordMessageDescriptor;
    private static GeneratedMessage.FieldAccessorTable recordMessageTable;

    private static Descriptors.Descriptor serviceInfo2Descriptor;
    private static GeneratedMessage.FieldAccessorTable serviceInfo2Table;

    private static Descriptors.Descriptor sessionInfoDescriptor;
    private static GeneratedMessage.FieldAccessorTable sessionInfoTable;

    private static Descriptors.Descriptor sessionInfo2Descriptor;
    private static GeneratedMessage.FieldAccessorTable sessionInfo2Table;

    private static Descriptors.Descriptor snapshotHeaderDescriptor;
    private static GeneratedMessage.FieldAccessorTable snapshotHeaderTable;

    private static Descriptors.Descriptor snapshotListDescriptor;
    private static GeneratedMessage.FieldAccessorTable snapshotListTable;

    private static Descriptors.Descriptor snapshotMessage2Descriptor;
    private static GeneratedMessage.FieldAccessorTable snapshotMessage2Table;

    private static Descriptors.Descriptor spanDescriptor;
    private static GeneratedMessage.FieldAccessorTable spanTable;

    private static Descriptors.Descriptor spanListDescriptor;
    private static GeneratedMessage.FieldAccessorTable spanListTable;

    private static Descriptors.Descriptor syncRequestDescriptor;
    private static GeneratedMessage.FieldAccessorTable syncRequestTable;

    private static Descriptors.Descriptor taggedNameValuesDescriptor;
    private static GeneratedMessage.FieldAccessorTable taggedNameValuesTable;

    private static Descriptors.Descriptor taggedValueDescriptor;
    private static GeneratedMessage.FieldAccessorTable taggedValueTable;

    private static Descriptors.Descriptor timedRecordDescriptor;
    private static GeneratedMessage.FieldAccessorTable timedRecordTable;

    private static Descriptors.Descriptor timingInfoDescriptor;
    private static GeneratedMessage.FieldAccessorTable timingInfoTable;

    private static Descriptors.Descriptor timingRecordDescriptor;
    private static GeneratedMessage.FieldAccessorTable timingRecordTable;

    private static Descriptors.Descriptor traceBundleDescriptor;
    private static GeneratedMessage.FieldAccessorTable traceBundleTable;

    private static Descriptors.Descriptor traceEventDescriptor;
    private static GeneratedMessage.FieldAccessorTable traceEventTable;

    private static Descriptors.Descriptor transactionInfoDescriptor;
    private static GeneratedMessage.FieldAccessorTable transactionInfoTable;

    private ProtoDescriptors2() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    static Descriptors.Descriptor getAgentConfigDescriptor() {
        return agentConfigDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getAgentConfigFieldAccessorTable() {
        return agentConfigTable;
    }

    static Descriptors.Descriptor getAgentContextDescriptor() {
        return agentContextDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getAgentContextAccessorTable() {
        return agentContextTable;
    }

    static Descriptors.Descriptor getComponentConfigDescriptor() {
        return componentConfigDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getAccessorTable() {
        return componentConfigTable;
    }

    static Descriptors.Descriptor getConfigDescriptor() {
        return configDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getConfigFieldAccessorTable() {
        return configTable;
    }

    static Descriptors.Descriptor getConfigFlagsDescriptor() {
        return configFlagsDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getConfigFlagsFieldAccessorTable() {
        return configFlagsTable;
    }

    static Descriptors.Descriptor getConfigMessageDescriptor() {
        return configMessageDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getConfigMessageAccessorTable() {
        return configMessageTable;
    }

    static Descriptors.Descriptor getConfigMessage4Descriptor() {
        return configMessage4Descriptor;
    }

    static GeneratedMessage.FieldAccessorTable getConfigMessage4FieldAccessorTable() {
        return configMessage4Table;
    }

    static Descriptors.Descriptor getDetailDescriptor() {
        return detailDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getDetailFieldAccessorTable() {
        return detailTable;
    }

    static Descriptors.Descriptor getDetailRecordDescriptor() {
        return detailRecordDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getDetailRecordFieldAccessorTable() {
        return detailRecordTable;
    }

    static Descriptors.Descriptor getEntryList3Descriptor() {
        return entryList3Descriptor;
    }

    static GeneratedMessage.FieldAccessorTable getEntryList3FieldAccessorTable() {
        return entryList3Table;
    }

    static Descriptors.Descriptor getEnvelope2Descriptor() {
        return envelope2Descriptor;
    }

    static GeneratedMessage.FieldAccessorTable getEnvelope2FieldAccessorTable() {
        return envelope2Table;
    }

    static Descriptors.Descriptor getEnvelope4Descriptor() {
        return envelope4Descriptor;
    }

    static GeneratedMessage.FieldAccessorTable getEnvelope4FieldAccessorTable() {
        return envelope4Table;
    }

    static Descriptors.Descriptor getEnvelopeDetailsDescriptor() {
        return envelopeDetailsMessageDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getEnvelopeDetailsFieldAccessorTable() {
        return envelopeDetailsMessageTable;
    }

    static Descriptors.Descriptor getEnvelopeMessageDescriptor() {
        return envelopeMessageDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getEnvelopeMessageFieldAccessorTable() {
        return envelopeMessageTable;
    }

    static Descriptors.Descriptor getEnvelopeMessage2Descriptor() {
        return envelopeMessage2Descriptor;
    }

    static GeneratedMessage.FieldAccessorTable getEnvelopeMessage2AccessorTable() {
        return envelopeMessage2Table;
    }

    static Descriptors.Descriptor getEventRecordDescriptor() {
        return eventRecordDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getEventRecordFieldAccessorTable() {
        return eventRecordTable;
    }

    static Descriptors.Descriptor getFlagSettingsDescriptor() {
        return flagSettingsDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getFlagSettingsFieldAccessorTable() {
        return flagSettingsTable;
    }

    static Descriptors.Descriptor getItem3Descriptor() {
        return item3Descriptor;
    }

    static GeneratedMessage.FieldAccessorTable getItem3FieldAccessorTable() {
        return item3Table;
    }

    static Descriptors.Descriptor getItemList2Descriptor() {
        return itemList2Descriptor;
    }

    static GeneratedMessage.FieldAccessorTable getItemList2FieldAccessorTable() {
        return itemList2Table;
    }

    static Descriptors.Descriptor getItemList3Descriptor() {
        return itemList3Descriptor;
    }

    static GeneratedMessage.FieldAccessorTable getItemList3FieldAccessorTable() {
        return itemList3Table;
    }

    static Descriptors.Descriptor getItemListMessage3Descriptor() {
        return itemListMessage3Descriptor;
    }

    static GeneratedMessage.FieldAccessorTable getItemListAccessorTable() {
        return itemListMessage3Table;
    }

    static Descriptors.Descriptor getMessageDescriptor() {
        return messageListDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getMessageAccessorTable() {
        return messageListTable;
    }

    static Descriptors.Descriptor getMetricBatchDescriptor() {
        return metricBatchDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getMetricBatchFieldAccessorTable() {
        return metricBatchTable;
    }

    static Descriptors.Descriptor getMetricReportDescriptor() {
        return metricReportDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getMetricReportFieldAccessorTable() {
        return metricReportTable;
    }

    static Descriptors.Descriptor getNameListDescriptor() {
        return nameListDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getNameListFieldAccessorTable() {
        return nameListTable;
    }

    static Descriptors.Descriptor getNamedPairDescriptor() {
        return namedPairDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getNamedPairAccessorTable() {
        return namedPairTable;
    }

    static Descriptors.Descriptor getNamedReferenceDescriptor() {
        return namedReferenceDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getNamedReferenceFieldAccessorTable() {
        return namedReferenceTable;
    }

    static Descriptors.Descriptor getNodeInfoDescriptor() {
        return nodeInfoDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getNodeInfoFieldAccessorTable() {
        return nodeInfoTable;
    }

    static Descriptors.Descriptor getNodeInfo2Descriptor() {
        return nodeInfo2Descriptor;
    }

    static GeneratedMessage.FieldAccessorTable getNodeInfo2FieldAccessorTable() {
        return nodeInfo2Table;
    }

    static Descriptors.Descriptor getPayloadMessageDescriptor() {
        return payloadMessageDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getPayloadMessageFieldAccessorTable() {
        return payloadMessageTable;
    }

    static Descriptors.Descriptor getPayloadPairDescriptor() {
        return payloadPairDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getPayloadPairFieldAccessorTable() {
        return payloadPairTable;
    }

    static Descriptors.Descriptor getPayloadRecordDescriptor() {
        return payloadRecordDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getPayloadRecordAccessorTable() {
        return payloadRecordTable;
    }

    static Descriptors.Descriptor getProbeSettingsDescriptor() {
        return probeSettingsDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getProbeSettingsFieldAccessorTable() {
        return probeSettingsTable;
    }

    static Descriptors.Descriptor getProfileDescriptor() {
        return profileDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getProfileFieldAccessorTable() {
        return profileTable;
    }

    static Descriptors.Descriptor getRecordDescriptor() {
        return recordDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getRecordFieldAccessorTable() {
        return recordTable;
    }

    static Descriptors.Descriptor getRecordMessageDescriptor() {
        return recordMessageDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getRecordMessageAccessorTable() {
        return recordMessageTable;
    }

    static Descriptors.Descriptor getServiceInfo2Descriptor() {
        return serviceInfo2Descriptor;
    }

    static GeneratedMessage.FieldAccessorTable getServiceInfo2FieldAccessorTable() {
        return serviceInfo2Table;
    }

    static Descriptors.Descriptor getSessionInfoDescriptor() {
        return sessionInfoDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getSessionInfoFieldAccessorTable() {
        return sessionInfoTable;
    }

    static Descriptors.Descriptor getSessionInfo2Descriptor() {
        return sessionInfo2Descriptor;
    }

    static GeneratedMessage.FieldAccessorTable getSessionInfo2FieldAccessorTable() {
        return sessionInfo2Table;
    }

    static Descriptors.Descriptor getSnapshotHeaderDescriptor() {
        return snapshotHeaderDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getSnapshotHeaderFieldAccessorTable() {
        return snapshotHeaderTable;
    }

    static Descriptors.Descriptor getSnapshotListDescriptor() {
        return snapshotListDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getSnapshotListFieldAccessorTable() {
        return snapshotListTable;
    }

    static Descriptors.Descriptor getSnapshotMessageDescriptor() {
        return snapshotMessage2Descriptor;
    }

    static GeneratedMessage.FieldAccessorTable getSnapshotMessageAccessorTable() {
        return snapshotMessage2Table;
    }

    static Descriptors.Descriptor getSpanDescriptor() {
        return spanDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getSpanFieldAccessorTable() {
        return spanTable;
    }

    static Descriptors.Descriptor getSpanListDescriptor() {
        return spanListDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getSpanListFieldAccessorTable() {
        return spanListTable;
    }

    static Descriptors.Descriptor getSyncRequestDescriptor() {
        return syncRequestDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getSyncRequestFieldAccessorTable() {
        return syncRequestTable;
    }

    static Descriptors.Descriptor getTaggedNameValuesDescriptor() {
        return taggedNameValuesDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getTaggedNameValuesAccessorTable() {
        return taggedNameValuesTable;
    }

    static Descriptors.Descriptor getTaggedValueDescriptor() {
        return taggedValueDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getTaggedValueFieldAccessorTable() {
        return taggedValueTable;
    }

    static Descriptors.Descriptor getTimedRecordDescriptor() {
        return timedRecordDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getTimedRecordFieldAccessorTable() {
        return timedRecordTable;
    }

    static Descriptors.Descriptor getTimingInfoDescriptor() {
        return timingInfoDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getTimingInfoFieldAccessorTable() {
        return timingInfoTable;
    }

    static Descriptors.Descriptor getTimingRecordDescriptor() {
        return timingRecordDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getTimingRecordAccessorTable() {
        return timingRecordTable;
    }

    static Descriptors.Descriptor getTraceBundleDescriptor() {
        return traceBundleDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getTraceBundleAccessorTable() {
        return traceBundleTable;
    }

    static Descriptors.Descriptor getTraceEventDescriptor() {
        return traceEventDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getTraceEventFieldAccessorTable() {
        return traceEventTable;
    }

    static Descriptors.Descriptor getTransactionInfoDescriptor() {
        return transactionInfoDescriptor;
    }

    static GeneratedMessage.FieldAccessorTable getTransactionInfoAccessorTable() {
        return transactionInfoTable;
    }

    // The message types are taken in the order they stand in the file.
    static {
        String[] descriptorData = new String[] {""};
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {},
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                        fileDescriptor = root;
                        agentConfigDescriptor = root.getMessageTypes().get(0);
                        agentConfigTable = DescriptorTables.forType(agentConfigDescriptor);
                        agentContextDescriptor = root.getMessageTypes().get(1);
                        agentContextTable = DescriptorTables.forType(agentContextDescriptor);
                        componentConfigDescriptor = root.getMessageTypes().get(2);
                        componentConfigTable = DescriptorTables.forType(componentConfigDescriptor);
                        configDescriptor = root.getMessageTypes().get(3);
                        configTable = DescriptorTables.forType(configDescriptor);
                        configFlagsDescriptor = root.getMessageTypes().get(4);
                        configFlagsTable = DescriptorTables.forType(configFlagsDescriptor);
                        configMessageDescriptor = root.getMessageTypes().get(5);
                        configMessageTable = DescriptorTables.forType(configMessageDescriptor);
                        configMessage4Descriptor = root.getMessageTypes().get(6);
                        configMessage4Table = DescriptorTables.forType(configMessage4Descriptor);
                        detailDescriptor = root.getMessageTypes().get(7);
                        detailTable = DescriptorTables.forType(detailDescriptor);
                        detailRecordDescriptor = root.getMessageTypes().get(8);
                        detailRecordTable = DescriptorTables.forType(detailRecordDescriptor);
                        entryList3Descriptor = root.getMessageTypes().get(9);
                        entryList3Table = DescriptorTables.forType(entryList3Descriptor);
                        envelope2Descriptor = root.getMessageTypes().get(10);
                        envelope2Table = DescriptorTables.forType(envelope2Descriptor);
                        envelope4Descriptor = root.getMessageTypes().get(11);
                        envelope4Table = DescriptorTables.forType(envelope4Descriptor);
                        envelopeDetailsMessageDescriptor = root.getMessageTypes().get(12);
                        envelopeDetailsMessageTable = DescriptorTables.forType(envelopeDetailsMessageDescriptor);
                        envelopeMessageDescriptor = root.getMessageTypes().get(13);
                        envelopeMessageTable = DescriptorTables.forType(envelopeMessageDescriptor);
                        eventRecordDescriptor = root.getMessageTypes().get(14);
                        eventRecordTable = DescriptorTables.forType(eventRecordDescriptor);
                        flagSettingsDescriptor = root.getMessageTypes().get(15);
                        flagSettingsTable = DescriptorTables.forType(flagSettingsDescriptor);
                        item3Descriptor = root.getMessageTypes().get(16);
                        item3Table = DescriptorTables.forType(item3Descriptor);
                        itemList2Descriptor = root.getMessageTypes().get(17);
                        itemList2Table = DescriptorTables.forType(itemList2Descriptor);
                        itemList3Descriptor = root.getMessageTypes().get(18);
                        itemList3Table = DescriptorTables.forType(itemList3Descriptor);
                        itemListMessage3Descriptor = root.getMessageTypes().get(19);
                        itemListMessage3Table = DescriptorTables.forType(itemListMessage3Descriptor);
                        messageListDescriptor = root.getMessageTypes().get(20);
                        messageListTable = DescriptorTables.forType(messageListDescriptor);
                        metricBatchDescriptor = root.getMessageTypes().get(21);
                        metricBatchTable = DescriptorTables.forType(metricBatchDescriptor);
                        metricReportDescriptor = root.getMessageTypes().get(22);
                        metricReportTable = DescriptorTables.forType(metricReportDescriptor);
                        nameListDescriptor = root.getMessageTypes().get(23);
                        nameListTable = DescriptorTables.forType(nameListDescriptor);
                        namedPairDescriptor = root.getMessageTypes().get(24);
                        namedPairTable = DescriptorTables.forType(namedPairDescriptor);
                        namedReferenceDescriptor = root.getMessageTypes().get(25);
                        namedReferenceTable = DescriptorTables.forType(namedReferenceDescriptor);
                        nodeInfoDescriptor = root.getMessageTypes().get(26);
                        nodeInfoTable = DescriptorTables.forType(nodeInfoDescriptor);
                        nodeInfo2Descriptor = root.getMessageTypes().get(27);
                        nodeInfo2Table = DescriptorTables.forType(nodeInfo2Descriptor);
                        payloadMessageDescriptor = root.getMessageTypes().get(28);
                        payloadMessageTable = DescriptorTables.forType(payloadMessageDescriptor);
                        payloadPairDescriptor = root.getMessageTypes().get(29);
                        payloadPairTable = DescriptorTables.forType(payloadPairDescriptor);
                        payloadRecordDescriptor = root.getMessageTypes().get(30);
                        payloadRecordTable = DescriptorTables.forType(payloadRecordDescriptor);
                        probeSettingsDescriptor = root.getMessageTypes().get(31);
                        probeSettingsTable = DescriptorTables.forType(probeSettingsDescriptor);
                        profileDescriptor = root.getMessageTypes().get(32);
                        profileTable = DescriptorTables.forType(profileDescriptor);
                        recordDescriptor = root.getMessageTypes().get(33);
                        recordTable = DescriptorTables.forType(recordDescriptor);
                        recordMessageDescriptor = root.getMessageTypes().get(34);
                        recordMessageTable = DescriptorTables.forType(recordMessageDescriptor);
                        serviceInfo2Descriptor = root.getMessageTypes().get(35);
                        serviceInfo2Table = DescriptorTables.forType(serviceInfo2Descriptor);
                        sessionInfoDescriptor = root.getMessageTypes().get(36);
                        sessionInfoTable = DescriptorTables.forType(sessionInfoDescriptor);
                        sessionInfo2Descriptor = root.getMessageTypes().get(37);
                        sessionInfo2Table = DescriptorTables.forType(sessionInfo2Descriptor);
                        snapshotHeaderDescriptor = root.getMessageTypes().get(38);
                        snapshotHeaderTable = DescriptorTables.forType(snapshotHeaderDescriptor);
                        snapshotListDescriptor = root.getMessageTypes().get(39);
                        snapshotListTable = DescriptorTables.forType(snapshotListDescriptor);
                        snapshotMessage2Descriptor = root.getMessageTypes().get(40);
                        snapshotMessage2Table = DescriptorTables.forType(snapshotMessage2Descriptor);
                        spanDescriptor = root.getMessageTypes().get(41);
                        spanTable = DescriptorTables.forType(spanDescriptor);
                        spanListDescriptor = root.getMessageTypes().get(42);
                        spanListTable = DescriptorTables.forType(spanListDescriptor);
                        syncRequestDescriptor = root.getMessageTypes().get(43);
                        syncRequestTable = DescriptorTables.forType(syncRequestDescriptor);
                        taggedNameValuesDescriptor = root.getMessageTypes().get(44);
                        taggedNameValuesTable = DescriptorTables.forType(taggedNameValuesDescriptor);
                        taggedValueDescriptor = root.getMessageTypes().get(45);
                        taggedValueTable = DescriptorTables.forType(taggedValueDescriptor);
                        timedRecordDescriptor = root.getMessageTypes().get(46);
                        timedRecordTable = DescriptorTables.forType(timedRecordDescriptor);
                        timingInfoDescriptor = root.getMessageTypes().get(47);
                        timingInfoTable = DescriptorTables.forType(timingInfoDescriptor);
                        timingRecordDescriptor = root.getMessageTypes().get(48);
                        timingRecordTable = DescriptorTables.forType(timingRecordDescriptor);
                        traceBundleDescriptor = root.getMessageTypes().get(49);
                        traceBundleTable = DescriptorTables.forType(traceBundleDescriptor);
                        traceEventDescriptor = root.getMessageTypes().get(50);
                        traceEventTable = DescriptorTables.forType(traceEventDescriptor);
                        transactionInfoDescriptor = root.getMessageTypes().get(51);
                        transactionInfoTable = DescriptorTables.forType(transactionInfoDescriptor);
                        envelopeMessage2Descriptor = root.getMessageTypes().get(52);
                        envelopeMessage2Table = DescriptorTables.forType(envelopeMessage2Descriptor);
                        return null;
                    }
                });
    }
}
