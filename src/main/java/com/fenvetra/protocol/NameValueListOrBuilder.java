package com.fenvetra.protocol;

import appdynamics.pb.Common$NameValuePair;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by AgentContext.
 */
public interface NameValueListOrBuilder extends MessageOrBuilder {

    AgentContext getDefaultInstanceTyped();

    boolean hasName();

    String getName();

    ByteString getNameBytes();

    List<Common$NameValuePair> getPairsList();

    int getPairsCount();

    Common$NameValuePair getPairs(int index);
}
