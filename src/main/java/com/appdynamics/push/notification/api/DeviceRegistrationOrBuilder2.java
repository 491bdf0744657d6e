package com.appdynamics.push.notification.api;

import com.appdynamics.push.notification.api.PushNotificationAPI.MobileDevicePlatform;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access to the fields of PushRegistrationRequest, shared by the message and its builder.
 */
public interface DeviceRegistrationOrBuilder2 extends MessageOrBuilder {

    boolean hasToken();

    String getToken();

    ByteString getTokenBytes();

    boolean hasName();

    String getName();

    ByteString getNameBytes();

    boolean hasPlatform();

    MobileDevicePlatform getPlatform();

    boolean hasMessage();

    String getMessage();

    ByteString getMessageBytes();

    boolean hasSound();

    String getSound();

    ByteString getSoundBytes();
}
