package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by SnapshotEnvelope2.
 */
public interface StatusOrBuilder3 extends MessageOrBuilder {

    boolean hasHeader();

    TraceBundle getHeader();
}
