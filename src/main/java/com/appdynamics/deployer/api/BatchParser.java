/*
 * Parser for SampleList. parsePartialFrom builds the message directly through SampleList's stream
 * constructor without checking required fields, and AbstractParser derives its other parse methods
 * from it.
 */
package com.appdynamics.deployer.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class BatchParser extends AbstractParser<SampleList>
{
    public SampleList parsePartialFrom(CodedInputStream input,ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
        return new SampleList(input, extensionRegistry, null);
    }
}
