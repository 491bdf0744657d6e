package com.fenvetra.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for NameValuePairList: reads one message from the stream through NameValuePairList's parsing constructor.
 */
final class NameValuePairListParser extends AbstractParser<NameValuePairList> {
    public NameValuePairList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new NameValuePairList(input, extensionRegistry, null);
    }
}
