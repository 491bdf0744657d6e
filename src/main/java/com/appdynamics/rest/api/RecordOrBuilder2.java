package com.appdynamics.rest.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access to the fields shared by the message and its builder ProtoMessageBuilder.
 */
public interface RecordOrBuilder2 extends MessageOrBuilder {

    boolean hasTitle();

    String getTitle();

    ByteString getTitleBytes();

    boolean hasSummary();

    String getSummary();

    ByteString getSummaryBytes();

    boolean hasDetail();

    String getDetail();

    ByteString getDetailBytes();

    boolean hasOwner();

    String getOwner();

    ByteString getOwnerBytes();

    boolean hasRegion();

    String getRegion();

    ByteString getRegionBytes();

    boolean hasHost();

    String getHost();

    ByteString getHostBytes();

    boolean hasMethod();

    String getMethod();

    ByteString getMethodBytes();

    boolean hasStatus();

    String getStatus();

    ByteString getStatusBytes();

    boolean hasStartTime();

    long getStartTime();

    boolean hasEndTime();

    long getEndTime();

    boolean hasDuration();

    long getDuration();

    boolean hasUrl();

    String getUrl();

    ByteString getUrlBytes();

    boolean hasRequestId();

    String getRequestId();

    ByteString getRequestIdBytes();

    boolean hasSessionId();

    String getSessionId();

    ByteString getSessionIdBytes();

    boolean hasUserId();

    long getUserId();

    boolean hasFlag();

    boolean hasComment();

    String getLabel();

    ByteString getLabelBytes();

    boolean hasTimeout();

    long getTimeout();

    boolean hasRetry();

    String getComment();

    ByteString getCommentBytes();

    boolean hasReference();

    String getReference();

    ByteString getReferenceBytes();

    boolean hasSource();

    ProfileRecord getSource();

    EntryListOrBuilder getContext();

    boolean hasContext();

    ItemListMessage2 getError();

    CompositeOrBuilder getTrace();

    boolean hasMessageSampled();

    String getMessage();

    ByteString getMessageBytes();

    List<KeyValueMessage> getItemsList();

    int getItemsCount();

    KeyValueMessage getItems(int index);

    KeyValueMessageOrBuilder getItemsOrBuilder(int index);

    List<? extends KeyValueMessageOrBuilder> getItemsOrBuilderList();
}
