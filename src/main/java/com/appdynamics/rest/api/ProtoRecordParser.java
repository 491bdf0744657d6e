/*
 * Supplies the protobuf parser for ProtoRecord by building each record straight from a coded input
 * stream, leaving initialization checks to AbstractParser's public parse methods.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class ProtoRecordParser extends AbstractParser<ProtoRecord> {
    ProtoRecordParser() {
    }

    @Override
    public ProtoRecord parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // The result may lack required fields; AbstractParser's parseFrom checks them afterwards.
        return new ProtoRecord(codedInputStream, extensionRegistry, null);
    }
}
