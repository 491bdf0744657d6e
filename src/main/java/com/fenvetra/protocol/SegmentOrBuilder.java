package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by PairedMessage and ValueBuilder. No caller reads a field of
 * PairedMessage, so there is nothing beyond the MessageOrBuilder members.
 */
public interface SegmentOrBuilder extends MessageOrBuilder {
}
