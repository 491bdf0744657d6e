/*
 * Parser that produces ReportNames messages by passing the input stream to the ReportNames
 * constructor.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class SecondMessageParser extends AbstractParser<ReportNames> {
    @Override
    public ReportNames parsePartialFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Partial parsing skips the initialization check, which the parseFrom methods inherited
        // from AbstractParser apply afterwards.
        return new ReportNames(input, extensionRegistry, null);
    }
}
