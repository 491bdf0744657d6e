package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by ConfigFlags and SettingsBuilder5.
 */
public interface ConfigFlagsOrBuilder extends MessageOrBuilder {

}
