package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by TimingStatsBuilder and TimingRecord.
 */
public interface ConfigBodyOrBuilder extends MessageOrBuilder {

}
