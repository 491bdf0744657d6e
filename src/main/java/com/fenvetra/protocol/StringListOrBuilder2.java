package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by RuleSettings and SettingsBuilder8.
 */
public interface StringListOrBuilder2 extends MessageOrBuilder {

}
