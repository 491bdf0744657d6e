package com.appdynamics.push.notification.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access to the fields of PushSubscription, shared by the message and its builder.
 */
public interface DeviceTokenOrBuilder extends MessageOrBuilder {

    boolean hasToken();

    String getToken();

    ByteString getTokenBytes();

    boolean hasName();

    String getName();

    ByteString getNameBytes();
}
