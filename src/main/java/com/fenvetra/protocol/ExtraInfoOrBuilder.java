package com.fenvetra.protocol;

import appdynamics.pb.Common$NameValuePair;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by TraceInfoBuilder.
 */
public interface ExtraInfoOrBuilder extends MessageOrBuilder {

    boolean hasSource();

    ProfileInfo getSource();

    ProfileInfoOrBuilder getLocation();

    boolean hasSessionId();

    String getSessionId();

    ByteString getSessionIdBytes();

    boolean hasTimestamp();

    boolean hasDuration();

    boolean hasStatus();

    boolean hasCount();

    boolean hasFlag();

    long getStartTime();

    boolean hasEndTime();

    long getEndTime();

    boolean hasOffset();

    long getOffset();

    boolean hasOrigin();

    RepeatedMessage getOrigin();

    ListMessageOrBuilder getKind();

    List<Common$NameValuePair> getPairsList();

    int getPairsCount();

    Common$NameValuePair getPairs(int index);

    boolean hasName();

    String getName();

    ByteString getNameBytes();
}
