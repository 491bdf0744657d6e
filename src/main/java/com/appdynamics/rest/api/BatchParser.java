/*
 * Supplies the protobuf parser for TierAffectedEntityFilter: parsePartialFrom passes the coded
 * input stream and extension registry to the message's stream constructor, which reads the fields,
 * and returns the new instance.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class BatchParser extends AbstractParser<TierAffectedEntityFilter> {
    @Override
    public TierAffectedEntityFilter parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException {
        return new TierAffectedEntityFilter(paramCodedInputStream, paramExtensionRegistryLite, null);
    }
}
