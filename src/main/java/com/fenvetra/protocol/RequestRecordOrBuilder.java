package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import com.fenvetra.ee.rest.controller.ItemListOrBuilder;
import com.fenvetra.ee.rest.controller.PageList;

/**
 * Read access shared by RecordBuilder5 and the message it builds.
 */
public interface RequestRecordOrBuilder extends MessageOrBuilder {

    boolean hasStartTime();

    long getStartTime();

    boolean hasEndTime();

    PageList getRequest();

    ItemListOrBuilder getResponse();

    boolean hasTimeout();

    long getTimeout();

    boolean hasRetry();

    long getRetry();

    boolean hasAddress();

    String getAddress();

    ByteString getAddressBytes();

    boolean hasAgent();

    String getAgent();

    ByteString getAgentBytes();

    boolean hasDetails();

    PageList getRequestOrBuilder();

    ItemListOrBuilder getResponseOrBuilder();
}
