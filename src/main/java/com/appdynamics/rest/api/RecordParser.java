/*
 * Supplies the protobuf parser for ItemListMessage: parsePartialFrom passes the coded input stream
 * and extension registry to the message's stream constructor, which reads the fields, and returns
 * the new instance.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class RecordParser extends AbstractParser<ItemListMessage> {
    @Override
    public ItemListMessage parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException {
        return new ItemListMessage(paramCodedInputStream, paramExtensionRegistryLite, null);
    }
}
