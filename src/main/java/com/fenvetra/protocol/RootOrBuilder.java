package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by EnvelopeMessage and ProfileBuilder2.
 */
public interface RootOrBuilder extends MessageOrBuilder {

    boolean hasRoot();

    Record getRoot();

    boolean hasName();

    String getName();

    ByteString getNameBytes();

    boolean hasEnabled();

    SessionInfo getSettings();
}
