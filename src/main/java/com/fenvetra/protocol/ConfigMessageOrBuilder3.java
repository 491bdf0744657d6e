package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by ConfigBuilder6 and TraceBundle.
 */
public interface ConfigMessageOrBuilder3 extends MessageOrBuilder {

}
