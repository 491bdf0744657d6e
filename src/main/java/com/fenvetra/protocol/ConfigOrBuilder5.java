package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by ConfigMessage4 and RuleMessageBuilder.
 */
public interface ConfigOrBuilder5 extends MessageOrBuilder {

}
