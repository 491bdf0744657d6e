/*
 * Parser for Sample2. parsePartialFrom builds the message directly through Sample2's stream
 * constructor without checking required fields, and AbstractParser derives its other parse methods
 * from it.
 */
package com.appdynamics.deployer.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class DetailParser extends AbstractParser<Sample2>
{
    public Sample2 parsePartialFrom(CodedInputStream input,ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return new Sample2(input, extensionRegistry, null);
    }
}
