package com.appdynamics.push.notification.api;

import com.appdynamics.push.notification.api.PushNotificationAPI.MobileDevicePlatform;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access to the fields of DeviceRegistration, shared by the message and its builder.
 */
public interface DeviceRegistrationOrBuilder extends MessageOrBuilder {

    boolean hasAppId();

    String getAppId();

    ByteString getAppIdBytes();

    boolean hasDeviceToken();

    String getDeviceToken();

    ByteString getDeviceTokenBytes();

    boolean hasPlatform();

    MobileDevicePlatform getPlatform();

    boolean hasEnabled();

    boolean getEnabled();
}
