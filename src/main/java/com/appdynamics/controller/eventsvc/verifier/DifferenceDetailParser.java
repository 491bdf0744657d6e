package com.appdynamics.controller.eventsvc.verifier;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class DifferenceDetailParser extends AbstractParser<VerificationReport> {
    public VerificationReport parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new VerificationReport(input, extensionRegistry, null);
    }
}
