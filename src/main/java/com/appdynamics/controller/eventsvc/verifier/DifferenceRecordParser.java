package com.appdynamics.controller.eventsvc.verifier;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class DifferenceRecordParser extends AbstractParser<DifferenceRecord> {
    public DifferenceRecord parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new DifferenceRecord(input, extensionRegistry, null);
    }
}
