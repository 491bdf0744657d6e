/*
 * Read-only view over one message's fields, implemented by both the built message and its builder,
 * so callers can inspect either without building. Each singular field comes with a has-check that
 * tells an explicitly set value from its default. String fields also return their UTF-8 bytes as a
 * ByteString. Repeated fields can be read as a whole list, as a count, or one element by index,
 * and nested-message lists add OrBuilder views.
 */
package com.fenvetra.protocol;

import appdynamics.pb.Common$NameValuePair;
import appdynamics.pb.Common$NameValuePairOrBuilder;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public  interface AttributesOrBuilder extends
        MessageOrBuilder{

    /**
     * When a has-method returns false, the paired getter still answers, returning the field's
     * default value rather than failing.
     */
    boolean hasTitle();
    String getTitle();
    ByteString getTitleBytes();
    boolean hasLabel();
    String getLabel();
    ByteString getLabelBytes();
    List<String> getTagsList();
    int getTagsCount();
    String getTags(int index);
    ByteString getTagsBytes(int index);
    boolean hasCategory();
    String getCategory();
    ByteString getCategoryBytes();
    boolean hasPath();
    String getPath();
    ByteString getPathBytes();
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
    /**
     * OrBuilder views let a caller read entries that may still be live sub-builders without
     * forcing them into built messages first.
     */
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
    List<RecordMessage> getEntriesList();
    RecordMessage getEntries(int index);
    int getEntriesCount();
    List<? extends EdgeOrBuilder>
    getEntriesOrBuilderList();
    EdgeOrBuilder getEntriesOrBuilder(
            int index);
    boolean hasStartTime();
    long getStartTime();
    boolean hasEndTime();
    long getEndTime();
    List<Long> getIdsList();
    int getIdsCount();
    long getIds(int index);

}
