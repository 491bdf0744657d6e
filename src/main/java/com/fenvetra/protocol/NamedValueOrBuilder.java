package com.fenvetra.protocol;

import appdynamics.pb.Common$NameValuePair;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by TaggedNameValues.
 */
public interface NamedValueOrBuilder extends MessageOrBuilder {

    boolean hasRoot();

    ServerInfo getRoot();

    boolean hasName();

    String getName();

    ByteString getNameBytes();

    List<Common$NameValuePair> getPairsList();

    int getPairsCount();

    Common$NameValuePair getPairs(int index);

    List<Common$NameValuePair> getTagsList();

    int getTagsCount();

    Common$NameValuePair getTags(int index);

    boolean hasFlag();

    boolean getFlag();
}
