package com.fenvetra.protocol;

import appdynamics.pb.Common$NameValuePair;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by PairSetBuilder and ExitPointFilter.
 */
public interface PropertyListOrBuilder extends MessageOrBuilder {

    boolean hasId();

    long getId();

    List<Common$NameValuePair> getPropertiesList();

    int getPropertiesCount();

    Common$NameValuePair getProperties(int index);
}
