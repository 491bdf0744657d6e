package com.fenvetra.protocol;

import appdynamics.pb.Common$NameValuePair;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by RecordMessage.
 */
public interface EdgeOrBuilder extends MessageOrBuilder {

    RecordMessage getDefaultInstanceValue();

    boolean hasName();

    String getName();

    ByteString getNameBytes();

    boolean hasStartTime();

    long getStartTime();

    boolean hasType();

    String getType();

    ByteString getTypeBytes();

    List<Common$NameValuePair> getPropertiesList();

    int getPropertiesCount();

    Common$NameValuePair getProperties(int index);

    boolean hasLabel();

    String getLabel();

    ByteString getLabelBytes();

    boolean hasWidth();

    int getWidth();

    boolean hasHeight();

    int getHeight();

    boolean hasDepth();

    int getDepth();

    boolean hasTag();

    String getTag();

    ByteString getTagBytes();

    boolean hasUrl();

    String getUrl();

    ByteString getUrlBytes();

    boolean hasHost();

    String getHost();

    ByteString getHostBytes();

    boolean hasPath();

    String getPath();

    ByteString getPathBytes();

    boolean hasDuration();

    long getDuration();
}
