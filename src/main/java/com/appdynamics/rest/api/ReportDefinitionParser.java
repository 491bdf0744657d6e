/*
 * Plugs ReportDefinition's stream constructor into protobuf's AbstractParser, which builds its
 * parseFrom and parseDelimitedFrom variants on parsePartialFrom, passing null as the third
 * argument.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class ReportDefinitionParser extends AbstractParser<ReportDefinition> {
    @Override
    public ReportDefinition parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new ReportDefinition(input, extensionRegistry, null);
    }
}
