package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by NamedValueBuilder and StringPair.
 */
public interface EntryOrBuilder5 extends MessageOrBuilder {

}
