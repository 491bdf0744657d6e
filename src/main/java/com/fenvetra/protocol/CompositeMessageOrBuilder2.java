package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by EnvelopeMessage2 and CompositeMessageBuilder. No caller reads a field of
 * EnvelopeMessage2, so there is nothing beyond the MessageOrBuilder members.
 */
public interface CompositeMessageOrBuilder2 extends MessageOrBuilder {
}
