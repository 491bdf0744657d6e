package com.fenvetra.protocol;

import appdynamics.pb.Common$NameValuePair;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by NameValueListBuilder and NameValuePairList.
 */
public interface NameValuePairListOrBuilder extends MessageOrBuilder {

    List<Common$NameValuePair> getPairsList();

    int getPairsCount();

    Common$NameValuePair getPairs(int index);
}
