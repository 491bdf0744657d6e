package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by TimedMessage and ProbeBuilder.
 */
public interface TimingOrBuilder extends MessageOrBuilder {

}
