package com.fenvetra.protocol;

import appdynamics.pb.Common$NameValuePair;
import appdynamics.pb.Common$NameValuePairOrBuilder;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public  interface AttributesOrBuilder extends
        MessageOrBuilder{

    boolean hasName();
    String getName();
    ByteString getNameBytes();
    boolean hasType();
    String getType();
    ByteString getTypeBytes();
    List<String> getTagsList();
    int getTagsCount();
    String getTags(int index);
    ByteString getTagsBytes(int index);
    boolean hasLabel();
    String getLabel();
    ByteString getLabelBytes();
    boolean hasHost();
    String getHost();
    ByteString getHostBytes();
    boolean hasPriority();
    int getPriority();
    boolean hasEnabled();
    boolean getEnabled();
    boolean hasOffset();
    int getOffset();
    boolean hasLimit();
    int getLimit();
    List<Common$NameValuePair> getPropertiesList();
    Common$NameValuePair getProperties(int index);
    int getPropertiesCount();
    List<? extends Common$NameValuePairOrBuilder>
    getPropertiesOrBuilderList();
    Common$NameValuePairOrBuilder getPropertiesOrBuilder(
            int index);
    List<ServiceInfo> getChildrenList();
    ServiceInfo getChildren(int index);
    int getChildrenCount();
    List<? extends AttributesOrBuilder>
    getChildrenOrBuilderList();
    AttributesOrBuilder getChildrenOrBuilder(
            int index);
    List<RecordMessage> getRecordsList();
    RecordMessage getRecords(int index);
    int getRecordsCount();
    List<? extends EdgeOrBuilder>
    getEdgesOrBuilderList();
    EdgeOrBuilder getEdgesOrBuilder(
            int index);
    boolean hasStartTime();
    long getStartTime();
    boolean hasEndTime();
    long getEndTime();
    List<Long> getIdsList();
    int getIdsCount();
    long getIds(int index);

}
