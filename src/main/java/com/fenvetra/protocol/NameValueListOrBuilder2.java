package com.fenvetra.protocol;

import appdynamics.pb.Common$NameValuePair;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by ExtendedInfoBuilder.
 */
public interface NameValueListOrBuilder2 extends MessageOrBuilder {

    boolean hasSettings();

    ServerInfo getSettings();

    boolean hasLabel();

    String getLabel();

    ByteString getLabelBytes();

    boolean hasOptions();

    ProbeEvent getOptions();

    boolean hasTimestamp();

    long getTimestamp();

    List<Common$NameValuePair> getPairsList();

    int getPairsCount();

    Common$NameValuePair getPairs(int index);

    boolean hasTitle();

    String getTitle();

    ByteString getTitleBytes();

    boolean hasCount();

    long getCount();

    boolean hasNote();

    String getNote();

    ByteString getNoteBytes();
}
