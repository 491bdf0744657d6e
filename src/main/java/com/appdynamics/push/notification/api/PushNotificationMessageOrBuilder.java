package com.appdynamics.push.notification.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access to the fields of PushNotificationMessage, shared by the message and its builder.
 */
public interface PushNotificationMessageOrBuilder extends MessageOrBuilder {

    boolean hasType();

    PushNotificationAPI.PushNotificationMessageType getType();

    boolean hasTitle();

    String getTitle();

    ByteString getTitleBytes();

    boolean hasBody();

    String getBody();

    ByteString getBodyBytes();

    List<String> getTagsList();

    int getTagsCount();

    String getTags(int index);

    ByteString getTagsBytes(int index);

    List<SessionTimes> getEntriesList();

    List<? extends PushNotificationItemOrBuilder> getEntriesOrBuilderList();

    int getEntriesCount();

    SessionTimes getEntries(int index);

    PushNotificationItemOrBuilder getEntriesOrBuilder(int index);

    boolean hasTimestamp();

    long getTimestamp();
}
