/*
 * A parser that builds ItemListMessage2 through its package-visible stream constructor, passing
 * null as the tag argument. AbstractParser provides the byte-array, stream and delimited overloads
 * on top of parsePartialFrom.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class ReportParser2 extends
        AbstractParser<ItemListMessage2> {
    public ItemListMessage2 parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ItemListMessage2(input, extensionRegistry, null);
    }
}
