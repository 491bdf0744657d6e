package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by SessionEnvelope and RequestInfoBuilder2. No caller reads a field of
 * SessionEnvelope, so there is nothing beyond the MessageOrBuilder members.
 */
public interface ReportOrBuilder extends MessageOrBuilder {
}
