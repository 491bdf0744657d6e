package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by Report and RecordBuilder3.
 */
public interface SessionOrBuilder3 extends MessageOrBuilder {

}
