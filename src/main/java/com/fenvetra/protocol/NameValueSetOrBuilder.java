package com.fenvetra.protocol;

import appdynamics.pb.Common$NameValuePair;
import appdynamics.pb.Common$NameValuePairOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by NameValueSet and DetailsInfoBuilder.
 */
public interface NameValueSetOrBuilder extends MessageOrBuilder {

    boolean hasName();

    String getName();

    ByteString getNameBytes();

    List<Common$NameValuePair> getPairsList();

    int getPairsCount();

    Common$NameValuePair getPairs(int index);

    List<? extends Common$NameValuePairOrBuilder> getPairsOrBuilderList();

    Common$NameValuePairOrBuilder getPairsOrBuilder(int index);

    boolean hasDescription();

    String getDescription();

    ByteString getDescriptionBytes();
}
