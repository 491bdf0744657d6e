/*
 * A parser that builds EntryMessage through its package-visible stream constructor, passing null
 * as the tag argument. The other parse forms come from AbstractParser.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class StatusParser extends
        AbstractParser<EntryMessage> {
    public EntryMessage parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new EntryMessage(input, extensionRegistry, null);
    }
}
