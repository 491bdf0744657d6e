package com.fenvetra.protocol;

import appdynamics.pb.Common$NameValuePair;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by AgentConfigMessage and ReportRequestBuilder.
 */
public interface RequestInfoOrBuilder extends MessageOrBuilder {

    boolean hasName();

    Header getHeader();

    SessionOrBuilder getContext();

    boolean hasContext();

    String getSessionId();

    ByteString getSessionIdBytes();

    List<Common$NameValuePair> getPairsList();

    int getPairsCount();

    boolean hasTimestamp();

    String getLabel();

    ByteString getLabelBytes();

    boolean hasFlag();

    boolean hasEnabled();

    boolean hasActive();

    long getTimestamp();

    boolean hasSource();

    boolean hasTarget();

    boolean hasRetry();

    long getElapsed();

    boolean hasOwner();

    String getOwner();

    ByteString getOwnerBytes();

    List<ProbeEvent> getEventsList();

    List<? extends LocationRecordOrBuilder> getItemsList();

    int getEventsCount();

    ProbeEvent getEvents(int index);

    LocationRecordOrBuilder getItems(int index);

    boolean hasStatus();

    ByteString getStatusBytes();
}
