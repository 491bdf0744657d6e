package com.appdynamics.push.notification.api;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access to the fields of SessionTimes, shared by the message and its builder.
 */
public interface PushNotificationItemOrBuilder extends MessageOrBuilder {

    boolean hasStartTime();

    long getStartTime();

    boolean hasEndTime();

    long getEndTime();
}
