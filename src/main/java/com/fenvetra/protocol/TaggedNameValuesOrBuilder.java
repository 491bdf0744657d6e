package com.fenvetra.protocol;

import appdynamics.pb.Common$NameValuePair;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by PropertyBundleBuilder.
 */
public interface TaggedNameValuesOrBuilder extends MessageOrBuilder {

    boolean hasAttributes();

    ServerInfo getAttributes();

    boolean hasName();

    String getName();

    ByteString getNameBytes();

    List<Common$NameValuePair> getPairsList();

    int getPairsCount();

    Common$NameValuePair getPairs(int index);

    List<Common$NameValuePair> getExtraPairsList();

    int getExtraPairsCount();

    Common$NameValuePair getExtraPairs(int index);

    boolean hasFlag();

    boolean getFlag();
}
